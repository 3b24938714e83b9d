package z0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Mobile Ads SDK's banner view. No ad is fetched: it shows the background the app
 * sets, at the ad size's height, and reports each load as loaded to its listener on the main thread.
 */
public class h_2 extends View {
    private g_2 adSize;
    private c_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    /**
     * The id is dropped; the SDK's banner uses it to pick ads and throws on load without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.i();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightDp = adSize == null ? 0 : adSize.d ? adSize.e : adSize.height;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(heightDp * getResources().getDisplayMetrics().density));
    }
}
