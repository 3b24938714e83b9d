package z0;

/** Stand-in for the Mobile Ads SDK's load error. */
public class k_2 {
}
