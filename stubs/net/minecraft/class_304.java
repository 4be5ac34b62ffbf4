// Stand-in for Minecraft's KeyBinding, not served here.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    private int timesPressed;

    /**
     * Ignores code and category; Minecraft's KeyBinding stores both.
     */
    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
