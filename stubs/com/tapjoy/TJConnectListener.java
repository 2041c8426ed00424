// Stand-in for the offer-currency SDK's connect listener: no offer service here.
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
