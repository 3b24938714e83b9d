package z0;

/**
 * Stand-in for the Mobile Ads SDK's ad size in dp: d marks an inline adaptive size, whose height is
 * at most e; i is the standard 320x50 banner.
 */
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);

    public final int width, height;
    public boolean d;
    public int e;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
