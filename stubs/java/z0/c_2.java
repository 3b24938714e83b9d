package z0;

/** Stand-in for the Mobile Ads SDK's ad listener: i() reports a loaded ad. */
public abstract class c_2 {
    public abstract void i();
}
