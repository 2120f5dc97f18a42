/*
 * Builds the Intent for an activity-result request, then turns the returned code and Intent into a
 * value, both chosen by kind. ResultLauncher uses createIntent for the kinds that are not
 * permissions. parseResult gives a Uri for kind 4 and a list of Uris for kinds 3 and 9. For every
 * other kind it gives a Boolean success flag.
 */
package unnamed;

import static android.content.Intent.*;
import static android.provider.MediaStore.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import java.util.ArrayList;

/** Kinds 0, 1, 2, 6: a permission; 3: several images; 4: one image; 8: a photo; 9: documents. */
public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        // On API 33 and up, several images go through the system photo picker, capped at its own
        // maximum count.
        if (kind == 3 && Build.VERSION.SDK_INT >= 33) {
            return new Intent(ACTION_PICK_IMAGES).setType("image/*").putExtra(EXTRA_PICK_IMAGES_MAX, getPickImagesMaxLimit());
        }
        if (kind == 3 || kind == 4) {
            return new Intent(ACTION_GET_CONTENT).setType("image/*").putExtra(EXTRA_ALLOW_MULTIPLE, kind == 3);
        }
        // For a photo, input must be the Uri the camera writes to.
        if (kind == 8) return new Intent(ACTION_IMAGE_CAPTURE).putExtra(EXTRA_OUTPUT, (Uri) input);
        // Every remaining kind, including 9, ends here. input must be a String[] of MIME types,
        // and several documents may be chosen.
        return new Intent(ACTION_OPEN_DOCUMENT).addCategory(CATEGORY_OPENABLE).setType("*/*")
                .putExtra(EXTRA_MIME_TYPES, (String[]) input).putExtra(EXTRA_ALLOW_MULTIPLE, true);
    }

    public Object parseResult(int resultCode, Intent data) {
        boolean ok = resultCode == Activity.RESULT_OK;
        // A cancelled or empty result is swapped for an empty Intent. The lookups below then give
        // null or an empty list instead of failing.
        if (!ok || data == null) data = new Intent();
        if (kind == 4) return data.getData();
        // Permission and photo kinds report only whether the result was RESULT_OK.
        if (kind != 3 && kind != 9) return ok;
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Several picks arrive as ClipData. A single pick may come only through getData, which is
        // used when there is no ClipData.
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        return uris;
    }
}
