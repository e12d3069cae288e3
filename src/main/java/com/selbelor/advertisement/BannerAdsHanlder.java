/*
 * Runs banner advertising for a MIDlet screen. It chooses between two network ad SDKs
 * (InneractiveSDK and vInAppAdEngine) and a rotation of banner images bundled as resources, scales
 * each banner to the screen, draws it at the top or bottom of a canvas, and turns taps into SDK
 * click handling or browser launches. CheckAdsProviderFromServer1 reads a short provider code from
 * a server, sets the provider flags and the refresh period, and then downloads a toast image; when
 * that download finishes without an IOException, getImage calls StartAdvertisements, which starts
 * the Worker thread and the TimeHandler timer chain. The Worker performs one InneractiveSDK task
 * at a time on request, and the timer keeps asking for new network ads and falls back to the next
 * bundled banner. Drawing and click testing pick what to show in a fixed order (Vserv image, then
 * InneractiveSDK image, then bundled banner), and most images are static so that static accessors
 * can read them.
 */
package com.selbelor.advertisement;

import InneractiveSDK.IADView;
import InneractiveSDK.InneractiveAdEventsListener;

import com.ixvator.tictactoe.MainMidlet;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.toast.IToastNotifier;
import com.selbelor.utilities.toast.Toast;
import com.selbelor.utilities.tools.FileHandler;
import com.selbelor.utilities.tools.ImageScalingHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class BannerAdsHanlder implements InneractiveAdEventsListener,
        VservAdListener {

    /**
     * Hit areas for the top and bottom banners. The drawing methods build them lazily, rebuild
     * them when the banner height changes, and set them to null when that position is not drawn,
     * so IsAdsClicked never tests a position that is not on screen.
     */
    Rectangle mTopAdsRectangle = null;
    Rectangle mBottomAdsRectangle = null;
    /**
     * Chooses the SDK that StartAdfetching asks: true sends the request through the Worker's
     * InneractiveSDK path, false sends it to VservAd. Each provider's failure callback flips this
     * flag to the other provider, so failures alternate between the two.
     */
    boolean mIsInnerActive = true;
    /**
     * Seconds between timer-driven refreshes while a network banner is showing; the server reply
     * can overwrite it with its second and third characters.
     */
    int mAdsChangeDuration = 30;
    /**
     * Toast image set by getImage, or null if decoding failed. While it is set, GetBottomImage and
     * LaunchBottomAdvertisement use the toast in place of the bundled banner.
     */
    static Image mToastImage = null;
    /**
     * Named boolean values for callers to pass as the top, bottom and test-mode flags.
     */
    public static final boolean SHOWADSON_TOP_YES = true;
    public static final boolean SHOWADSON_TOP_NO = false;
    public static final boolean SHOWADSON_BOTTOM_YES = true;
    public static final boolean SHOWADSON_BOTTOM_NO = false;
    public static final boolean TESTMODE_ON = true;
    public static final boolean TESTMODE_OFF = false;
    /**
     * Provider number; its only use is to choose the fill color of the small status dot that
     * DrawGraphics paints: 1 after switching to Vserv, 2 after switching to InneractiveSDK, any
     * other value (3 here) when server ads are off.
     */
    int mServerClientNo = 3;
    /**
     * Index of the next bundled banner, from 0 to 14. It is stored in MMIT_FILE_NAME, so the
     * rotation continues across launches.
     */
    int mMMITBannerCounter = 0;
    int mToastIndex = 0;

    private VservAd vservAd;
    private VservManager vservManager;

    /**
     * True when the server named a provider ('v' or 'i'). It decides whether startBannerAds
     * creates the Worker and the Vserv objects, and whether the timer asks for network ads.
     */
    static boolean mServerStatus = false;
    static Toast mToast = null;

    /**
     * Both are 40 on 240-pixel-high screens: mValueToReduce narrows every scaled banner and
     * mValueXPos shifts every banner and hit rectangle to the right by the same amount.
     */
    int mValueToReduce = 0;
    int mValueXPos = 0;
    MainMidlet mMidlet = null;
    /**
     * Result of IADView.getBannerAdData: the Worker reads element 0 as the banner Image and
     * element 1 as its click URL String.
     */
    Vector Ad;
    /*
     * Images
     */
    public static Image mInnerActiveImage = null;
    //Vserv Image banner
    public static Image mVservImage = null;
    //MMIT image banner
    public static Image mMMITBanner = null;
    //Original (unscaled) banners
    public static Image mMMITBannerOriginal = null;
    /**
     * The drawing methods rescale from these originals when the requested banner height changes,
     * so a banner is not scaled from an earlier scaled copy.
     */
    public static Image mInnerActiveOriginal = null;
    public static Image mVservOriginal = null;

    /**
     * Created by startBannerAds only when server ads are on, or on demand by StartFullScreenAds.
     * Otherwise it stays null, which StartAdfetching checks before using it.
     */
    Worker worker = null;
    /**
     * Task codes handed to Worker.doTask. IDLE marks a Worker that is waiting and will accept a
     * task.
     */
    static final int IDLE = 0;
    static final int GET_BANNER_AD = 1;
    static final int DISPLAY_INTERSTITIAL_AD = 3;
    static final int EXIT = 4;
    static final int CLICK_THE_BANNER = 5;

    boolean mIsServerStatusChecked = false;
    /**
     * Callback from the most recent DrawGraphics call. It is told whenever the banner image or its
     * size changes so the canvas can repaint.
     */
    BannerChangeCallback mCallback = null;
    boolean mTestMode = false;
    static String mTextFileName = null;
    /**
     * Files that keep the bundled-banner index and the toast index between runs.
     */
    String MMIT_FILE_NAME = "bannercounter1.txt";
    String MMIT_FILE_TOAST = "bannercounter2.txt";
    /**
     * Index of the bundled banner on screen. OpenBannerURL uses it to pick the link.
     */
    int mCurrentSelectedBanner;
    static boolean mIsShowAds = false;
    /**
     * Size used for scaling banners and placing hit rectangles. The constructor and SetDimension
     * can change it, so it may differ from the real screen size.
     */
    int mWidthOfScreen = MMITMainMidlet.GetScreenWidth();
    int mHeightOfScreen = MMITMainMidlet.GetScreenHeight();
    static String mToastFileName = new String();
    /**
     * Base addresses for the toast. "toast" plus its index is appended, with ".jpg" for the image
     * and ".html" for the click page.
     */
    static String mToastImgURL = "http://vendor.example/toast/";
    static String mToastClickURL = "http://vendor.example/toast/nokia/";
    /**
     * Banner height, as a percentage of the screen height, used when a network ad arrives; for
     * example 640 × 13 / 100 = 83 px.
     */
    int mBannerAdsPercentage = 13;
    /**
     * Static switch read by the timer. When it is false, no network ad is requested, but bundled
     * banners still rotate.
     */
    static boolean mShowAds = true;
    /**
     * -1 means no explicit position. The eight-argument DrawGraphics sets these, and the
     * five-argument one resets them to -1.
     */
    int mXAdsCordinate = -1;
    int mYAdsCordinate = -1;
    boolean mISCenter = false;
    /**
     * Starts as true. StartAdfetching requests ads only while it is true.
     */
    private boolean mAdsStopStatus = true;

    /**
     * Passing true resumes fetching and asks for an ad at once. Passing false only blocks later
     * requests; the banners already loaded stay on screen.
     */
    public void SetAdvertisementStatus(boolean mStatus) {
        System.out.println("Advertisement status " + mStatus);
        this.mAdsStopStatus = mStatus;
        if (mAdsStopStatus) {
            StartAdfetching();
        }
    }

    public static void SetShowAds(boolean aShowAds) {
        mShowAds = aShowAds;
    }

    /**
     * The new size takes effect at the next paint only if it changes the computed banner height. A
     * change that only affects the width keeps the current scaled image.
     */
    public void SetDimension(int x, int y) {
        mWidthOfScreen = x;
        mHeightOfScreen = y;

    }

    /**
     * Returns only the InneractiveSDK banner, which is null while another source is showing.
     */
    public Image GetImage() {
        return mInnerActiveImage;
    }

    public static void SetServeId(String aServerTextFileName) {
        mTextFileName = aServerTextFileName;
    }

    public void SetTestMode(boolean aTestMode) {
        mTestMode = aTestMode;
    }

    /**
     * Devices 400, 320 or 640 pixels wide lay out banners at a width of 320. On a 320 × 240
     * screen, for example, banners are then scaled to 320 − 40 = 280 px wide and drawn from x =
     * 40. The stored counter is read with a default of "0"; if the file holds anything that is not
     * a number, parseInt throws. LoadBanner then shows the first bundled banner before any network
     * provider is known.
     */
    public BannerAdsHanlder(MainMidlet aMidlet) {
        mMidlet = aMidlet;
        if (MMITMainMidlet.GetScreenWidth() == 400
                || MMITMainMidlet.GetScreenWidth() == 320
                || MMITMainMidlet.GetScreenWidth() == 640) {
            mWidthOfScreen = 320;
        }

        if (MMITMainMidlet.GetScreenHeight() == 240) {
            mValueToReduce = 40;
            mValueXPos = 40;

        }
        String data = FileHandler.ReadData(MMIT_FILE_NAME, "0");
        mMMITBannerCounter = Integer.parseInt(data);
        System.out.println("MMIT Counter " + mMMITBannerCounter);
        LoadBanner();
    }

    /**
     * Checks the sources in drawing order and returns the height of the first image present, or -1
     * when there is none.
     */
    public static int GetHeight() {
        if (mVservImage != null) {
            return mVservImage.getHeight();
        } else if (mInnerActiveImage != null) {
            return mInnerActiveImage.getHeight();
        } else if (mMMITBanner != null) {
            return mMMITBanner.getHeight();
        } else {
            return -1;
        }
    }

    public static int GetWidth() {
        if (mVservImage != null) {
            return mVservImage.getWidth();
        } else if (mInnerActiveImage != null) {
            return mInnerActiveImage.getWidth();
        } else if (mMMITBanner != null) {
            return mMMITBanner.getWidth();
        } else {
            return -1;
        }
    }

    public void SetMidlet(MainMidlet aMidlet) {
        mMidlet = aMidlet;
    }

    /**
     * startBannerAds starts the timer (and the Worker when server ads are on). After a 200 ms
     * pause on a separate thread, a network ad is requested, or the next bundled banner is loaded
     * when server ads are off. Each call starts another timer chain.
     */
    void StartAdvertisements() {
        startBannerAds();
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    // This short pause, like the longer one in StartFullScreenAds, lets a newly
                    // started Worker reach wait() before doTask is called.
                    Thread.sleep(200);
                    if (mServerStatus) {
                        StartAdfetching();
                    } else {
                        LoadBanner();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        });
        t.start();

    }

    /**
     * True only when neither network image is present and a bundled banner is loaded.
     */
    public static boolean IsShowingInHouseAds() {
        boolean status = false;
        if (mInnerActiveImage != null) {
            status = false;
        } else if (mVservImage != null) {
            status = false;
        } else if (mMMITBanner != null) {
            status = true;
        }
        return status;
    }

    /**
     * Blocks the calling thread on a network read and drops every '\n' from the reply. The first
     * character picks the provider ('v' = Vserv, 'i' = InneractiveSDK, '0' = none), characters 2
     * and 3 give the refresh seconds, and an optional fourth gives the number of toasts. For
     * example, "i305" selects InneractiveSDK with a 30 s refresh and 5 toasts. If the read fails
     * or the reply is shorter than three characters, the flags and duration keep their earlier
     * values, but a toast is still loaded.
     */
    public void CheckAdsProviderFromServer1() {
        System.out.println("Check Ads Provider");


        // With the default of 1, the toast index is always 0 unless the reply has a fourth
        // character.
        int maximumtoast = 1;

        mIsShowAds = true;
        StreamConnection connection = null;
        InputStream in = null;
        StringBuffer buffer = new StringBuffer();
        try {

            System.out.println("http://www.vendor.example/promo/j2me/providerv2/" + MMITMainMidlet.mServerId);

            connection = (StreamConnection) Connector.open("http://www.vendor.example/promo/j2me/providerv2/" + MMITMainMidlet.mServerId);

            in = connection.openInputStream();
            int ch;
            while ((ch = in.read()) != -1) {
                if (ch != '\n') {
                    buffer.append((char) ch);
                }
            }

        } catch (IOException error) {

            System.out.println("Exception here");
        } catch (SecurityException error) {
            System.out.println("Exception here1");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException error) {
            }
        }

        String str = buffer.toString();
        if (str.length() >= 3) {
            char ch = str.charAt(0);

            if (String.valueOf(ch).compareTo("v") == 0) {
                mServerStatus = true;
                mIsInnerActive = false;
                System.out.println("Provider is vserv");

                mServerClientNo = 1;

            }
            if (String.valueOf(ch).compareTo("i") == 0) {
                mServerStatus = true;
                mIsInnerActive = true;
                mServerClientNo = 2;

                System.out.println("Provider is inneractive");

            }
            System.out.println("server id" + MMITMainMidlet.mServerId);
            if (String.valueOf(ch).compareTo("0") == 0) {
                mServerStatus = false;
                System.out.println("Do not show advertisement");
                 mServerClientNo=3;


            }
            // The duration is stored after the toast count is parsed. A fourth character that is
            // not a digit therefore throws before the duration is stored, and the earlier duration
            // stays in place, while two bad duration digits leave both values unchanged.
            try {
                String duration = String.valueOf(str.charAt(1))
                        + String.valueOf(str.charAt(2));
                if (str.length() > 3) {
                    String toastcount = String.valueOf(str.charAt(3));
                    maximumtoast = Integer.valueOf(toastcount);
                    System.out.println("Maximu Toast are" + maximumtoast);
                }
                mAdsChangeDuration = Integer.valueOf(duration);
            } catch (NumberFormatException ex) {
            }
            System.out.println("Duration = " + mAdsChangeDuration);
        }

        /*
         * Loading toast
         */
        mToastIndex = GetToastCounter();
        if (this.mToastIndex > maximumtoast - 1) {
            mToastIndex = 0;
        }
        this.mToastFileName = "toast" + mToastIndex;
        String link = mToastImgURL + mToastFileName + ".jpg";
        System.out.println(link);
        StartToastLoading(link);
        mToastIndex++;
        if (mToastIndex > maximumtoast - 1) {
            mToastIndex = 0;
        }
        FileHandler.WriteData(MMIT_FILE_TOAST, String.valueOf(mToastIndex));

    }

    /**
     * The download runs on its own thread because getImage blocks. If getImage throws an
     * IOException, it is only printed, and StartAdvertisements is not reached from this path.
     */
    void StartToastLoading(final String url) {
        System.out.println("tester" + url);
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    getImage(url);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        });
        t.start();
    }

    /*
     * Reads the stored toast counter
     */
    int GetToastCounter() {
        String data = FileHandler.ReadData(MMIT_FILE_TOAST, "0");
        this.mToastIndex = Integer.parseInt(data);
        return mToastIndex;
    }

    /**
     * When the server reports a content length, exactly that many bytes are read at once. When the
     * length is unknown (-1), bytes are read one at a time until the end of the stream. A decode
     * failure is caught and leaves im null; that null is still stored in mToastImage, and
     * StartAdvertisements still runs.
     */
    private Image getImage(String url) throws IOException {

        ContentConnection connection = (ContentConnection) Connector.open(url);
        DataInputStream iStrm = null;
        ByteArrayOutputStream bStrm = null;
        Image im = null;
        try {
            iStrm = connection.openDataInputStream();
            int length = (int) connection.getLength();
            if (length != -1) {
                byte imageData[] = new byte[length];

                // Read the image into an array
                iStrm.readFully(imageData);

                // Create the image from the byte array
                try {
                    im = Image.createImage(imageData, 0, imageData.length);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Read all bytes from the input stream in a loop
                bStrm = new ByteArrayOutputStream();
                int ch;
                while ((ch = iStrm.read()) != -1) {
                    bStrm.write(ch);
                }
                byte imageData[] = bStrm.toByteArray();
                bStrm.close();
                try {
                    im = Image.createImage(imageData, 0, imageData.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            mToastImage = im;
            // Advertising starts only after the toast attempt, which ties the start of ads to
            // CheckAdsProviderFromServer1.
            StartAdvertisements();
        } finally {
            if (iStrm != null) {
                iStrm.close();
            }
            if (connection != null) {
                connection.close();
            }
            if (bStrm != null) {
                bStrm.close();
            }

        }
        return im;

    }

    /**
     * When server ads are on, creates the Worker and the Vserv manager and ad objects, with the
     * app id chosen by mTestMode. The timer is scheduled in every case, so bundled banners rotate
     * even when server ads are off.
     */
    public void startBannerAds() {

        if (mServerStatus) {
            worker = new Worker(this);
            worker.start();
            Hashtable vservConfigTable = new Hashtable();

            if (mTestMode) {
                vservConfigTable.put("appId", "YOUR_TEST_APP_ID");
                System.out.println("YOUR_TEST_APP_ID");
            } else {
                vservConfigTable.put("appId", "YOUR_APP_ID");
                System.out.println("YOUR_TEST_APP_ID");
            }

            vservManager = new VservManager(mMidlet, vservConfigTable);
            vservAd = new VservAd(mMidlet);

        }
        TimeHandler time = new TimeHandler(this);
        time.ScheduleChangeNotification();
    }

    /**
     * Sends the request to the Worker when InneractiveSDK is selected and a Worker exists;
     * otherwise asks VservAd if it exists; otherwise does nothing. Results come back later through
     * the Worker or through vservAdReceived and vservAdFailed. A Worker request is dropped, not
     * queued, if the Worker already has a pending task.
     */
    public void StartAdfetching() {
        if (mAdsStopStatus) {
            if (mIsInnerActive && worker != null) {
                System.out.println("start ads fetuchin1");
                worker.doTask(GET_BANNER_AD);
            } else if (vservAd != null) {
                vservAd.requestAd();
            }
        }
    }

    /**
     * The 2000 ms pause lets the new worker reach wait(). Without it, the doTask() below could
     * set mTask before run() starts, and run() would overwrite it with IDLE, losing the
     * interstitial.
     */
    public void StartFullScreenAds() {
        if (worker == null) {
            worker = new Worker(this);
            worker.start();

            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        // The return value of doTask is ignored, so if another task is still pending the
        // interstitial request is dropped.
        worker.doTask(DISPLAY_INTERSTITIAL_AD);
    }

    /**
     * Maps the index of the bundled banner on screen to a link: 0 opens a fixed page, and 1 to 14
     * append a numeric id to the content path. The 15 cases match the range 0 to 14 that
     * LoadBanner cycles through; any other index opens nothing.
     */
    void OpenBannerURL() {
        String content = "http://store.ovi.com/content/";
        switch (mCurrentSelectedBanner) {
            case 0:
                MMITMainMidlet.LaunchBrowser("http://www.vendor.example/ovi.html");
                break;

            case 1:
                MMITMainMidlet.LaunchBrowser(content + 323288);
                break;
            case 2:
                MMITMainMidlet.LaunchBrowser(content + 315064);
                break;
            case 3:
                MMITMainMidlet.LaunchBrowser(content + 336885);
                break;
            case 4:
                MMITMainMidlet.LaunchBrowser(content + 336419);
                break;
            case 5:
                MMITMainMidlet.LaunchBrowser(content + 333861);
                break;

            case 6:
                MMITMainMidlet.LaunchBrowser(content + 339588);
                break;
            case 7:
                MMITMainMidlet.LaunchBrowser(content + 338530);
                break;
            case 8:
                MMITMainMidlet.LaunchBrowser(content + 343019);
                break;
            case 9:
                MMITMainMidlet.LaunchBrowser(content + 334297);
                break;
            case 10:
                MMITMainMidlet.LaunchBrowser(content + 343924);
                break;
            case 11:
                MMITMainMidlet.LaunchBrowser(content + 343337);
                break;
            case 12:
                MMITMainMidlet.LaunchBrowser(content + 326897);
                break;
            case 13:
                MMITMainMidlet.LaunchBrowser(content + 322078);
                break;
            case 14:
                MMITMainMidlet.LaunchBrowser(content + 331400);
                break;


        }
    }

    /**
     * Uses the same order as drawing, so the click goes to the banner that is on screen. The
     * InneractiveSDK case can use the Worker because only the Worker sets that image. A Vserv ad
     * without an action ignores the click.
     */
    public void AdsClicked() {
        if (mVservImage != null) {
            if (vservAd.hasAction) {
                vservAd.handleAdAction();
            }
        } else if (mInnerActiveImage != null) {
            worker.doTask(CLICK_THE_BANNER);
        } else if (mMMITBanner != null) {
            OpenBannerURL();
        }

    }

    public void inneractiveOnReceiveAd() {
        // called once the ad is delivered to be displayed
    }

    /**
     * The Worker calls this when getBannerAdData yields no image. It switches to Vserv, sets the
     * status dot to provider 1, and requests a Vserv ad right away from the Worker's own thread.
     */
    public void inneractiveOnFailedToReceiveAd() {
        // fall back to Vserv
        mIsInnerActive = false;
        
        mServerClientNo = 1;
        System.out.println(mServerClientNo + " Vservop");
        StartAdfetching();

    }

    public void inneractiveOnClickAd() {
        // called once the user clicks the ad
    }

    public void inneractiveOnSkipAd() {
        // called if the user skipped the ad screen
    }

    public void inneractiveOnReceiveDefaultAd() {
    }

    /**
     * Runs InneractiveSDK calls away from the UI thread. run() holds the Worker's monitor at all
     * times except inside wait(), so a doTask call made while a task is running blocks until that
     * task finishes and the loop is waiting again.
     */
    static class Worker extends Thread {

        boolean terminated;
        int mTask;
        private final BannerAdsHanlder outer;

        public Worker(BannerAdsHanlder handler) {
            outer = handler;
            terminated = false;
        }

        /**
         * Each pass resets mTask to IDLE and waits. An interrupt or a wakeup without a task leaves
         * mTask as IDLE, and the switch ignores it.
         */
        public synchronized void run() {

            while (!terminated) {
                // wait until doTask() is called
                mTask = IDLE;

                try {
                    wait();
                } catch (InterruptedException e) {
                }

                // do the requested task
                try {
                    switch (mTask) {
                        case GET_BANNER_AD:
                            System.out.println("IADView.getBannerAd()");
                            // A blocking network call made while the Worker's monitor is held, so
                            // any doTask caller waits for it to finish.
                            outer.Ad = IADView.getBannerAdData(outer.mMidlet);
                            Image retImg = null;



                            if (null != outer.Ad) {
                                retImg = (Image) outer.Ad.elementAt(0);
                            }



                            if (retImg != null) {
                                System.out.println("ad is not null inneractivee");
                                // The old scaled image is dropped before gc() so its memory can be
                                // reclaimed before the new scaled copy is allocated. The paint
                                // thread draws it under the same lock.
                                synchronized (outer) {
                                    mInnerActiveImage = null;
                                    System.gc();
                                    mInnerActiveOriginal = retImg;
                                    // For example, on a 320 × 240 screen the scaled banner is 280
                                    // px wide and 240 × 13 / 100 = 31 px high.
                                    mInnerActiveImage = ImageScalingHandler.scaleImage(mInnerActiveOriginal, outer.mWidthOfScreen - outer.mValueToReduce, (outer.mHeightOfScreen * outer.mBannerAdsPercentage) / 100);
                                }
                                if (outer.mCallback != null) {
                                    outer.mCallback.BannerChangedNotification(true);
                                }

                            } else {
                                // The callback is notified only if a banner actually disappeared,
                                // so a failed fetch with nothing on screen causes no repaint. The
                                // failover to Vserv follows.
                                boolean mRefreshOrNot = false;
                                if (mInnerActiveImage != null) {
                                    mRefreshOrNot = true;
                                }
                                synchronized (outer) {
                                    mInnerActiveImage = null;
                                }
                                System.gc();
                                if (outer.mCallback != null && mRefreshOrNot) {
                                    outer.mCallback.BannerChangedNotification(true);
                                }
                                System.out.println("retImg is null");
                                outer.inneractiveOnFailedToReceiveAd();
                            }
                            break;
                        case DISPLAY_INTERSTITIAL_AD:
                            System.out.println("IADView.displayInterstitialAd()");
                            IADView.displayInterstitialAd(
                                    MainMidlet.getMidlet(),
                                    MainMidlet.getMidlet());
                            break;
                        case CLICK_THE_BANNER:
                            /*
                             * Open the click URL of the current banner
                             */
                            if (null != outer.Ad) {
                                // Element 1 holds the click URL; a null or empty URL opens
                                // nothing.
                                String clickURL = (String) outer.Ad.elementAt(1);
                                if (null != clickURL && !clickURL.equals("")) {
                                    MMITMainMidlet.LaunchBrowser(clickURL);
                                }
                            }
                        default:
                            // error - invalid task
                            break;
                    }
                } catch (Exception e) {
                    // ignore other exceptions, e.g. SecurityException while
                    // accessing the network
                } catch (Throwable t) {
                    // do nothing, ignore
                }
            }
        }

        /**
         * Returns false and drops the task when an earlier task has been set but the Worker has
         * not yet woken to take it, so two quick calls run only the first.
         */
        public synchronized boolean doTask(int task) {
            // do not attempt to do more than one task concurrently

            if (mTask != IDLE) {
                return false;
            }

            mTask = task;
            notify();
            return true;
        }
    }

    /**
     * Ignores callbacks for any object other than this handler's vservAd. An "image" ad is scaled
     * like the InneractiveSDK path, without a lock. A "text" ad clears the Vserv image, so drawing
     * falls back to the next source, and LoadBanner supplies a fresh bundled banner. Any other ad
     * type changes nothing.
     */
    public void vservAdReceived(Object obj) {
        System.out.println("Vser Ad Received here1");
        if (obj == vservAd) {
            System.out.println("Vserv ad received inside");
            if (((VservAd) obj).getAdType().equals("image")) {
                // banner ad
                mVservOriginal = null;
                System.gc();
                mVservOriginal = (Image) ((VservAd) obj).getAd();
                mVservImage = ImageScalingHandler.scaleImage(mVservOriginal, mWidthOfScreen - mValueToReduce, (mHeightOfScreen * mBannerAdsPercentage) / 100);
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
            } else if (((VservAd) obj).getAdType().equals("text")) {

                // text ad
                mVservImage = null;
                LoadBanner();
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
            }
        }
    }

    /**
     * Mirrors inneractiveOnFailedToReceiveAd: it switches back to InneractiveSDK, sets the status
     * dot to provider 2, and requests again. The Vserv image is then cleared, and repaint is
     * requested only if one had been showing.
     */
    public void vservAdFailed(Object obj) {
        System.out.println("Image Donwload failed vserv");
        mIsInnerActive = true;
        
        mServerClientNo = 2;
        System.out.println(mServerClientNo + " interop");
        StartAdfetching();
        boolean RefreshStatus = false;
        if (mVservImage != null) {
            RefreshStatus = true;
        }
        mVservImage = null;
        if (mCallback != null && RefreshStatus) {
            mCallback.BannerChangedNotification(true);
        }

    }

    /**
     * Always called with true; the receiver uses it as a repaint signal.
     */
    public interface BannerChangeCallback {

        public void BannerChangedNotification(boolean aIsChanged);
    }

    /**
     * Returns false before launch. Otherwise only the rectangles of the source now drawn are
     * tested, and the bottom banner is ignored while a toast is showing because the toast covers
     * it. The toast is tested separately, so one tap can open both a banner and the toast page.
     * Returns true if anything handled the tap.
     */
    public boolean IsAdsClicked(int aXcordi, int aYCordi, boolean mIsOnTop,
            boolean mIsBottom) {

        if (!BannerStarterImpl.mLaunchStatus) {
            return false;
        }
        boolean adsclickstatus = false;
        if (mVservImage != null) {
            System.out.println("Clicked1");
            if (mTopAdsRectangle != null && mIsOnTop) {
                if (mTopAdsRectangle.contains(aXcordi, aYCordi)) {
                    System.out.println("Ava");
                    AdsClicked();
                    adsclickstatus = true;
                }
            }
            if (mBottomAdsRectangle != null && mIsBottom && !IsShowingToast()) {
                if (mBottomAdsRectangle.contains(aXcordi, aYCordi)) {
                    System.out.println("Ava1");
                    AdsClicked();
                    adsclickstatus = true;
                }
            }
        } else if (mInnerActiveImage != null) {
            System.out.println("Clicked1");
            if (mTopAdsRectangle != null && mIsOnTop) {
                if (mTopAdsRectangle.contains(aXcordi, aYCordi)) {
                    System.out.println("Ava");
                    AdsClicked();

                    adsclickstatus = true;
                }
            }
            if (mBottomAdsRectangle != null && mIsBottom && !IsShowingToast()) {
                if (mBottomAdsRectangle.contains(aXcordi, aYCordi)) {
                    System.out.println("Ava1");
                    AdsClicked();

                    adsclickstatus = true;
                }
            }
        } else if (mMMITBanner != null) {
            if (mTopAdsRectangle != null && mIsOnTop) {
                if (mTopAdsRectangle.contains(aXcordi, aYCordi)) {
                    System.out.println("Ava");
                    AdsClicked();

                    adsclickstatus = true;
                }
            }
            if (mBottomAdsRectangle != null && mIsBottom) {
                if (mBottomAdsRectangle.contains(aXcordi, aYCordi)
                        && !IsShowingToast()) {
                    System.out.println("Ava1");
                    AdsClicked();

                    adsclickstatus = true;
                }
            }
        }
        if (mToast != null) {

            boolean status = mToast.IsClickURL(aXcordi, aYCordi);
            if (status) {
                adsclickstatus = true;
                MMITMainMidlet.LaunchBrowser(mToastClickURL
                        + mToastFileName + ".html");
            }
        }
        return adsclickstatus;
    }

    /**
     * Synchronized on the handler, which is the same lock the Worker holds while it replaces this
     * image, so a paint never sees the image half swapped.
     */
    synchronized void DrawGraphicsInnerActive(Graphics g, boolean aTopAds,
            boolean aBottomAds, BannerChangeCallback aCallback,
            int aBannerHeightInPerct) {
        // The banner height is a percentage of the screen height. For example,
        // 240 × 13 / 100 = 31 px.
        int height = (mHeightOfScreen * aBannerHeightInPerct) / 100;

        // A height mismatch means a new ad arrived at a different size or the caller changed the
        // percentage. The banner is rescaled from the original, the rectangles for the requested
        // positions are rebuilt, and the callback is told.
        if (mInnerActiveImage != null) {
            if (mInnerActiveImage.getHeight() != height) {
                mInnerActiveImage = ImageScalingHandler.scaleImage(mInnerActiveOriginal,
                        mWidthOfScreen - mValueToReduce, height);
                System.out.println("New Width Set");
                if (aBottomAds) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mInnerActiveImage.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }
                if (aTopAds) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0,
                            mWidthOfScreen, mInnerActiveImage.getHeight(),
                            false);
                }
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
            }

            // Centering shrinks the banner to leave equal margins; for example, a 360 px screen
            // with x = 20 gives 360 − 2 × 20 = 320 px. This scales the already scaled image, not
            // the original.
            if (mXAdsCordinate != -1 && mISCenter) {
                int newwidth = MMITMainMidlet.GetScreenWidth() - mXAdsCordinate * 2;
                if (mInnerActiveImage.getWidth() != newwidth) {
                    mInnerActiveImage = ImageScalingHandler.scaleImage(mInnerActiveImage, newwidth, mInnerActiveImage.getHeight());
                }
            }

            if (aTopAds) {
                if (mTopAdsRectangle == null) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0,
                            mWidthOfScreen, mInnerActiveImage.getHeight(), false);
                }
                // With an explicit position, the top and bottom banners are both drawn at that
                // point, while the hit rectangles stay at the default positions.
                if (mXAdsCordinate != -1) {
                    g.drawImage(mInnerActiveImage, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mInnerActiveImage, mValueXPos, 0, 0);
                }
            }
            if (aBottomAds && !IsShowingToast()) {
                if (mBottomAdsRectangle == null) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mInnerActiveImage.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }
                if (mXAdsCordinate != -1) {
                    g.drawImage(mInnerActiveImage, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mInnerActiveImage, mValueXPos,
                            mHeightOfScreen - mInnerActiveImage.getHeight(), 0);
                }
            }
            // Clearing the rectangle of an undrawn position keeps IsAdsClicked from reacting to a
            // banner that is not on screen.
            if (!aTopAds) {
                mTopAdsRectangle = null;
            }
            if (!aBottomAds) {
                mBottomAdsRectangle = null;
            }

        }
    }

    /**
     * Same steps as DrawGraphicsInnerActive, but without the lock, because the Vserv image is
     * replaced in vservAdReceived.
     */
    void DrawGraphicsVserv(Graphics g, boolean aTopAds, boolean aBottomAds,
            BannerChangeCallback aCallback, int aBannerHeightInPerct) {

        int height = (mHeightOfScreen * aBannerHeightInPerct) / 100;

        if (mVservImage != null) {
            if (mVservImage.getHeight() != height) {
                mVservImage = ImageScalingHandler.scaleImage(mVservOriginal,
                        mWidthOfScreen - mValueToReduce, height);

                if (aTopAds) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0,
                            mWidthOfScreen, mVservImage.getHeight(),
                            false);
                }
                if (aBottomAds) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mVservImage.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }

                System.out.println("New Width Set");
            }
            if (mXAdsCordinate != -1 && mISCenter) {
                int newwidth = MMITMainMidlet.GetScreenWidth() - mXAdsCordinate * 2;
                if (mVservImage.getWidth() != newwidth) {
                    mVservImage = ImageScalingHandler.scaleImage(mVservImage, newwidth, mVservImage.getHeight());
                }
            }

            if (aTopAds) {
                if (mTopAdsRectangle == null) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0, mWidthOfScreen,
                            mVservImage.getHeight(), false);
                }
                if (mXAdsCordinate != -1) {
                    g.drawImage(mVservImage, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mVservImage, mValueXPos, 0, 0);
                }
            }
            if (aBottomAds && !this.IsShowingToast()) {
                if (mBottomAdsRectangle == null) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mVservImage.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }

                if (mXAdsCordinate != -1) {
                    g.drawImage(mVservImage, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mVservImage, mValueXPos, mHeightOfScreen
                            - mVservImage.getHeight(), 0);
                }
            }

            if (!aTopAds) {

                mTopAdsRectangle = null;
            }
            if (!aBottomAds) {
                mBottomAdsRectangle = null;
            }

        }

    }
    /**
     * Makes sure the first paint that finds any banner triggers one extra LoadBanner and callback,
     * and never again.
     */
    boolean mFirstTimeCallback = false;

    /**
     * Stores the position, centering and callback for the draw methods and LoadBanner, then draws
     * the first source present. When a network image is showing, the bundled banner is dropped, so
     * GetBottomImage returns null (unless a toast exists) until LoadBanner runs again.
     */
    public void DrawGraphics(Graphics g, boolean aTopAds, boolean aBottomAds,
            BannerChangeCallback aCallback, int aBannerHeightInPerct, int aXPos, int aYPos, boolean mCenter) {
        if (!BannerStarterImpl.mLaunchStatus) {
            return;
        }
        this.mISCenter = mCenter;
        this.mXAdsCordinate = aXPos;
        this.mYAdsCordinate = aYPos;
        this.mCallback = aCallback;
        if (mVservImage != null) {
            mMMITBanner = null;
            DrawGraphicsVserv(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);
        } else if (mInnerActiveImage != null) {
            mMMITBanner = null;
            DrawGraphicsInnerActive(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);

        } else if (mMMITBanner != null) {
            DrawGraphicsMMITBanner(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);
        }
        if (!mFirstTimeCallback) {
            if (mInnerActiveImage != null || mVservImage != null || mMMITBanner != null) {
                LoadBanner();
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
                mFirstTimeCallback = true;
            }
        }
        if (mToast != null) {
            mToast.paint(g);
        }
        // The caller's color is saved and restored around the 7 × 7 status dot at (1, 1), whose
        // fill color depends on mServerClientNo.
        int color = g.getColor();
        if (mServerClientNo == 1) {
            g.setColor(0x1EF608);
        } else if (mServerClientNo == 2) {
            g.setColor(0xF30924);
        } else {
            g.setColor(0x06EFE7);
        }
        g.fillRoundRect(1, 1, 7, 7, 7, 7);
        g.setColor(color);
    }

    /**
     * Resets the explicit position to -1, so banners use the default top and bottom positions; the
     * stored centering flag then has no effect.
     */
    public void DrawGraphics(Graphics g, boolean aTopAds, boolean aBottomAds,
            BannerChangeCallback aCallback, int aBannerHeightInPerct) {
        if (!BannerStarterImpl.mLaunchStatus) {
            return;
        }
        this.mXAdsCordinate = -1;
        this.mYAdsCordinate = -1;
        this.mCallback = aCallback;
        if (mVservImage != null) {
            mMMITBanner = null;
            DrawGraphicsVserv(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);
        } else if (mInnerActiveImage != null) {
            mMMITBanner = null;
            DrawGraphicsInnerActive(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);

        } else if (mMMITBanner != null) {
            DrawGraphicsMMITBanner(g, aTopAds, aBottomAds, aCallback,
                    aBannerHeightInPerct);
        }
        if (!mFirstTimeCallback) {
            if (mInnerActiveImage != null || mVservImage != null || mMMITBanner != null) {
                LoadBanner();
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
                mFirstTimeCallback = true;
            }
        }
        if (mToast != null) {
            mToast.paint(g);
        }
        int color = g.getColor();
        if (mServerClientNo == 1) {
            g.setColor(0x1EF608);
        } else if (mServerClientNo == 2) {
            g.setColor(0xF30924);
        } else {
            g.setColor(0x06EFE7);
        }
        g.fillRoundRect(1, 1, 7, 7, 7, 7);
        g.setColor(color);
    }

    /**
     * The timer's entry point for a refresh; it obeys the same pause flag as any other request.
     */
    void RequestAdvertisementChanges() {
        StartAdfetching();
    }

    void ShowCurrentTime() {
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Fields are not zero-padded, so 9:05:07 prints as 9:5:7.
        String time = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
                + ":" + c.get(Calendar.SECOND);
        System.out.println(time);
    }

    /**
     * Owns one Timer. Each CountDown runs once and schedules the next on the same Timer, which
     * forms an endless chain of one-shot tasks.
     */
    static class TimeHandler {

        private Timer mTimer;
        private final BannerAdsHanlder outer;

        TimeHandler(BannerAdsHanlder handler) {
            outer = handler;
            mTimer = null;
        }

        public void ScheduleChangeNotification() {
            outer.ShowCurrentTime();
            mTimer = new Timer();
            // The delay is read when the chain starts; a duration of 30 gives 30000 ms.
            mTimer.schedule(new CountDown(this), 1000 * outer.mAdsChangeDuration);

        }

        private static class CountDown extends TimerTask {

            private final TimeHandler timeHandler;

            private CountDown(TimeHandler handler) {
                timeHandler = handler;
            }

            /**
             * Requests a network ad when server ads are on and not blocked. It then schedules the
             * next tick: 30 s while no network banner is present, otherwise the server duration
             * (15 gives 15000 ms). Finally, it rotates the bundled banner whenever no network
             * banner is showing or server ads are off.
             */
            public void run() {
                if (mServerStatus) {
                    timeHandler.outer.ShowCurrentTime();
                    if (mShowAds) {
                        timeHandler.outer.RequestAdvertisementChanges();
                    } else {
                        System.out.println("Ads Fetching Blocked");
                    }
                }
                if (mVservImage == null && mInnerActiveImage == null) {
                    timeHandler.mTimer.schedule(new CountDown(timeHandler),
                            30 * 1000);
                } else {
                    timeHandler.mTimer.schedule(new CountDown(timeHandler),
                            1000 * timeHandler.outer.mAdsChangeDuration);
                }
                /*
                 * Show the in-house banner when server ads are off or no
                 * provider delivered an ad
                 */
                if (mServerStatus) {
                    if (mVservImage == null && mInnerActiveImage == null) {
                        timeHandler.outer.LoadBanner();
                    }
                } else {
                    timeHandler.outer.LoadBanner();
                }
            }
        }
    }

    /**
     * Loads resource banner<N>.jpg, records N as the banner on screen, then advances the counter,
     * wrapping to 0 after 14, and saves it. For example, counter 14 loads banner14 and saves 0. If
     * the resource cannot be loaded, the IOException is printed, the counter is not advanced, and
     * the previous banner stays in place.
     */
    void LoadBanner() {
        try {
            mCurrentSelectedBanner = mMMITBannerCounter;
            mMMITBannerOriginal = Image.createImage("/res/banners/banner" + mMMITBannerCounter + ".jpg");
            // Scaling to the original's own size produces a separate copy. Drawing code later
            // rescales it from mMMITBannerOriginal.
            mMMITBanner = ImageScalingHandler.scaleImage(mMMITBannerOriginal, mMMITBannerOriginal.getWidth(), mMMITBannerOriginal.getHeight());
            mMMITBannerCounter++;
            if (mMMITBannerCounter > 14) {
                mMMITBannerCounter = 0;
            }
            FileHandler.WriteData(MMIT_FILE_NAME, String.valueOf(mMMITBannerCounter));
            if (mCallback != null) {
                mCallback.BannerChangedNotification(true);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same steps as the other draw methods. Because LoadBanner leaves the banner at full resource
     * size, the first paint after each LoadBanner usually rescales it from mMMITBannerOriginal;
     * for example, a 640-pixel-high screen at 13% gives 83 px.
     */
    void DrawGraphicsMMITBanner(Graphics g, boolean aTopAds, boolean aBottomAds,
            BannerChangeCallback aCallback, int aBannerHeightInPerct) {
        int height = (mHeightOfScreen * aBannerHeightInPerct) / 100;
        if (mMMITBanner != null) {
            if (mMMITBanner.getHeight() != height) {
                mMMITBanner = ImageScalingHandler.scaleImage(mMMITBannerOriginal,
                        mWidthOfScreen - mValueToReduce, height);
                System.out.println("New Width Set");
                if (aBottomAds) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mMMITBanner.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }
                if (aTopAds) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0,
                            mWidthOfScreen, mMMITBanner.getHeight(), false);
                }
                if (mCallback != null) {
                    mCallback.BannerChangedNotification(true);
                }
            }

            if (mXAdsCordinate != -1 && mISCenter) {
                int newwidth = MMITMainMidlet.GetScreenWidth() - mXAdsCordinate * 2;
                if (mMMITBanner.getWidth() != newwidth) {
                    mMMITBanner = ImageScalingHandler.scaleImage(mMMITBanner, newwidth, mMMITBanner.getHeight());
                }
            }


            if (aTopAds) {
                if (mTopAdsRectangle == null) {
                    mTopAdsRectangle = new Rectangle(mValueXPos, 0, mWidthOfScreen,
                            mMMITBanner.getHeight(), false);
                }
                if (this.mXAdsCordinate != -1) {
                    g.drawImage(mMMITBanner, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mMMITBanner, mValueXPos, 0, 0);
                }
            }
            if (aBottomAds && !IsShowingToast()) {
                if (mBottomAdsRectangle == null) {
                    mBottomAdsRectangle = new Rectangle(mValueXPos,
                            mHeightOfScreen - mMMITBanner.getHeight(),
                            mWidthOfScreen, mHeightOfScreen, false);
                }
                if (this.mXAdsCordinate != -1) {
                    g.drawImage(mMMITBanner, mXAdsCordinate, mYAdsCordinate, 0);
                } else {
                    g.drawImage(mMMITBanner, mValueXPos,
                            mHeightOfScreen - mMMITBanner.getHeight(), 0);
                }
            }
            if (!aTopAds) {
                mTopAdsRectangle = null;
            }
            if (!aBottomAds) {
                mBottomAdsRectangle = null;
            }

        }
    }

    /**
     * Stops and discards the toast; the next RegisterToast builds a new one.
     */
    public static void UnregisterToast() {
        if (mToast != null) {
            mToast.StopToast();
            mToast = null;
        }
    }

    /**
     * Reads the Toast class's static image rather than mToast, so it reflects whatever the Toast
     * class is currently showing.
     */
    public static boolean IsShowingToast() {
        if (Toast.mShowImg != null) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing until a toast image has downloaded. An existing Toast is reused with the new Y
     * position and shown again. Its notifier is empty, so toast taps are handled in IsAdsClicked
     * through IsClickURL.
     */
    public static void RegisterToast(int aYPosition, Canvas aCanvas) {
        if (mToastImage != null) {
            if (mToast == null) {
                mToast = new Toast(mToastImage, 0, aYPosition,
                        new IToastNotifier() {
                            public void ToastSelected() {
                            }
                        }, aCanvas);
            }
            if (mToast != null) {
                mToast.SetToastYCordinate(aYPosition);
                mToast.Show();
            }
        }
    }

    /**
     * Checks InneractiveSDK before Vserv, the reverse of the drawing order, and may return null
     * when no banner is loaded.
     */
    public static Image GetUpperImage() {
        if (mInnerActiveImage != null) {
            return mInnerActiveImage;
        } else if (mVservImage != null) {
            return mVservImage;

        } else {
            return mMMITBanner;
        }
    }

    /*
     * Get Bottom Image
     */
    public static Image GetBottomImage() {
        // On 360-pixel-wide screens the toast is scaled to 300 × 150 and stored back, so later
        // calls find width 300 and do not scale it again.
        if (mToastImage != null) {

            System.out.println(mToastImage.getWidth());
            if (mToastImage.getWidth() != 300 && MMITMainMidlet.GetScreenWidth() == 360) {
                mToastImage = ImageScalingHandler.scaleImage(mToastImage, 300, 150);
            }
            return mToastImage;
        } else {
            return mMMITBanner;
        }
    }

    /**
     * Forwards to the shared handler instance held by BannerStarterImpl, so the click follows the
     * same source order as drawing.
     */
    public static void LaunchUpperAdvertisement() {
        BannerStarterImpl.mAdsHandler.AdsClicked();
    }

    /**
     * Matches GetBottomImage: it opens the toast page when a toast image exists, and otherwise the
     * link of the bundled banner.
     */
    public static void LaunchBottomAdvertisement() {
        if (mToastImage != null) {
            MMITMainMidlet.LaunchBrowser(mToastClickURL
                    + mToastFileName + ".html");
        } else {

            BannerStarterImpl.mAdsHandler.OpenBannerURL();
        }
    }
}
