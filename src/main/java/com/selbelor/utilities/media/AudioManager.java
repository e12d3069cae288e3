/*
 * Plays AMR sounds through one shared player, from a resource under /res/ or from a stream the
 * caller supplies, and reports end of playback to one registered callback. getInstance stores the
 * callback in a static field, so the last caller to pass one receives every notification. When the
 * same file is asked for again while its player exists, playSample rewinds and restarts it.
 * Otherwise it stops and closes the current player, then creates, realizes, prefetches and starts
 * a new one. stopPlayer and stopAll close the player and clear the state that allows rewinding.
 */
package com.selbelor.utilities.media;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class AudioManager implements PlayerListener {
	/**
	 * When false, playSample still stops the current sound and records the file name, but creates
	 * no player.
	 */
	public static boolean audioEnabled = true;
	private static final int MAX_PLAYERS = 1;
	private static Vector playing = new Vector();
	private static Vector looping = new Vector();
	private static AudioManager instance;
	
	static IAudioManagerCallback mAudioManagerInterface = null;
	int mPlayerNumber;
	static Player mPlayer = null;
	String mFileToPlay = null;
	
	public static AudioManager getInstance(IAudioManagerCallback aCallback) 
	{
		
		mAudioManagerInterface = aCallback;
		if (instance == null) {
			instance = new AudioManager();
		}
		return instance;
	}

	public static AudioManager getInstance()
	 {
	    // Clears any callback registered before, so end-of-media events go unreported until a
	    // callback is passed again.
	    mAudioManagerInterface = null;
		if (instance == null) {
			instance = new AudioManager();
		}
		return instance;
	}
	
	
	public Player loopSample(String filename)
	{
		// Looping sounds always use player number 1.
		Player p=playSample(filename,true,1);
		looping.addElement(p);
		return p;
	}
	
	
	

	public Player playSample(String filename,boolean aIsLoopingOn,int aPlayerNumber) 
	{
		boolean execute = true;
		// Rewinds only for the same name with a live player: "a.amr" followed by "a.amr" rewinds,
		// while "b.amr", or any name after stopAll, builds a new player.
		if(mFileToPlay != null)
		{
			if(mFileToPlay.compareTo(filename) != 0 || mPlayer == null)
			{
				execute = true;
			}	
			else
			{
				execute = false;
			}
		}
		
		if(execute)
		{
			stopAll();			
			mFileToPlay = filename ;
		    mPlayerNumber = aPlayerNumber ;
			if (audioEnabled)
			{
				InputStream stream = getClass().getResourceAsStream("/res/"+filename); 
				
				try 
				{
					// After stopAll, mPlayer is null here. stop catches any exception, so this
					// call then does nothing.
					limitPlaybacks();
					mPlayer = Manager.createPlayer(stream,"audio/amr");
					if(aIsLoopingOn)
					{
						// Looping repeats up to 100 times, not indefinitely.
						mPlayer.setLoopCount(100);
					}
					
					mPlayer.realize();
					mPlayer.prefetch();
					
					// The listener is added before start so that END_OF_MEDIA reaches
					// playerUpdate.
					mPlayer.addPlayerListener(this);
					mPlayer.start();
					
				} catch (Exception e) 
				{
					System.out.println("Audio Error" + e.toString());
					try
					{
						stream.close();
					} catch (Exception ex) {}
				}
			}
		}
		else
		{
			try 
			{
				if(mPlayer != null)
				{
					mPlayer.setMediaTime(0);
					mPlayer.start();
				}
				
			} catch (MediaException ex) 
			{
				ex.printStackTrace();
			}
		}
		return mPlayer;
	}
	
	
	/**
	 * Same flow as the resource version, but the caller supplies the stream.
	 */
	public Player playSample(String filename,boolean aIsLoopingOn,int aPlayerNumber,InputStream aStream) 
	{
		boolean execute = true;
		if(mFileToPlay != null)
		{
			if(mFileToPlay.compareTo(filename) != 0 || mPlayer == null)
			{
				execute = true;
			}	
			else
			{
				execute = false;
			}
		}
		
		if(execute)
		{
			stopAll();			
			mFileToPlay = filename ;
		    mPlayerNumber = aPlayerNumber ;
			if (audioEnabled)
			{
				try 
				{
					limitPlaybacks();
					mPlayer = Manager.createPlayer(aStream,"audio/amr");
					if(aIsLoopingOn)
					{
						mPlayer.setLoopCount(100);
					}
					
					mPlayer.realize();
					mPlayer.prefetch();
					
					mPlayer.addPlayerListener(this);
					mPlayer.start();
					
				} catch (Exception e) 
				{
					System.out.println("Audio Error" + e.toString());
				}
			}
		}
		else
		{
			try 
			{
				if(mPlayer != null)
				{
					mPlayer.setMediaTime(0);
					mPlayer.start();
				}
				
			} catch (MediaException ex) 
			{
				ex.printStackTrace();
			}
		}
		return mPlayer;
	}

	private static synchronized void limitPlaybacks() 
	{
		stop(mPlayer);
	}

	public void stopPlayer(Player player) 
	{
		stop(player);
		// A stopped player is closed, so the next request for its file builds a new one.
		if(player == mPlayer)
		{
			mPlayer = null;
		}
		looping.removeElement(player);
		playing.removeElement(player);
	}

	private static synchronized void stop(Player player)
	{
		try
		{
			// Only a started player needs stop before deallocate and close.
			if (player.getState() == Player.STARTED)
			{
				try
				{
					player.stop();
				} catch (Exception e) 
				{
				}
			}
			player.deallocate();
			player.close();
			player = null;
		} 
		catch (Exception e)
		{
		}
	}

	public void playerUpdate(Player player, String event, Object eventData) 
	{
		// Only end of media is reported, with the player number from the most recent playSample
		// call that built a player.
		if (event.equals(PlayerListener.END_OF_MEDIA))
		{
			if(mAudioManagerInterface != null)
			{
				mAudioManagerInterface.AudioManagerCompleted(mPlayerNumber);
			}
		}
	}

	public void stopAll() 
	{
		// Clearing mFileToPlay forces the next playSample to build a new player, even for the same
		// file.
		if(mPlayer != null)
		{
			stop(mPlayer);
			mPlayer = null;
			mFileToPlay = null;
		}
	}
}
