/*
 * Stand-in for the Vserv ad SDK, which cannot be had here: the callbacks an ad listener takes.
 */
package vInAppAdEngine;

public interface VservAdListener {
	public void vservAdReceived(Object aAd);

	public void vservAdFailed(Object aAd);
}
