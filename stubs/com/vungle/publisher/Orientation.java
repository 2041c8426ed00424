// Stand-in for the video-ad SDK's ad orientation: no ad network here.
package com.vungle.publisher;

public enum Orientation {
	autoRotate
}
