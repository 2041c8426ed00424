// Stand-in for the Google Play in-app billing helper's listener: no Play Store here.
package base.runBaseball.util;

import java.util.List;

public interface OnConsumeMultiFinishedListener {
	void onConsumeMultiFinished(List purchases);
}
