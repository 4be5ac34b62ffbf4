// Stand-in for Minecraft's PlayerEntity, not served here.
package net.minecraft;

public class class_1657 {
    private final class_1937 world;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * Prints to standard output instead of showing the message in game.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "") + message);
    }
}
