/*
 * Stand-in for the Inneractive ad SDK, which cannot be had here: the callbacks an ad
 * listener takes. The stand-in serves no ad.
 */
package InneractiveSDK;

public interface InneractiveAdEventsListener {
	public void inneractiveOnReceiveAd();

	public void inneractiveOnFailedToReceiveAd();

	public void inneractiveOnClickAd();

	public void inneractiveOnSkipAd();

	public void inneractiveOnReceiveDefaultAd();
}
