package android.support.transition;

/** One action of the final screen's contact dialog: its icon and its label. */
public class Component {
    /**
     * A drawable resource id, as ComponentAdapter passes it to setImageResource.
     */
    private final int image;
    private final String text;

    public Component(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
