package E0;

/** Stand-in for the Mobile Ads SDK's adapter status. */
public interface a_2 {
    String getDescription();

    int a();
}
