package unnamed;

import android.content.Context;
import android.view.View;

public final class EdgeToEdgeView extends View {
    public EdgeToEdgeView(Runnable apply, Context context) {
        super(context);
    }
}
