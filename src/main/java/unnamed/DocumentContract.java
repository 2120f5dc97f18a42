/*
 * Builds the create-document intent: mimeType must be set beforehand, and the launch input, which
 * must be a String, becomes the suggested file name.
 */
package unnamed;

import android.content.Intent;

public final class DocumentContract extends ResultContract {
    public String mimeType;

    public DocumentContract() {
        super(4);
    }

    public Intent createIntent(Object input) {
        return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType(mimeType).putExtra(Intent.EXTRA_TITLE, (String) input);
    }
}
