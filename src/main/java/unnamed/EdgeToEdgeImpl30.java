package unnamed;

public class EdgeToEdgeImpl30 extends EdgeToEdgeImpl29 {
    public EdgeToEdgeImpl30() {
        cutoutMode = 3; // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
