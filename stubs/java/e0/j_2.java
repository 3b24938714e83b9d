package e0;

/** Stand-in for the Mobile Ads SDK's ad request builder. */
public class j_2 {
    public j_2(int version) {
    }
}
