/*
 * Declares, as an Android binder IInterface, the calls a client makes on an ad service object.
 * These cover lifecycle controls, loading and showing an ad, and playback controls such as
 * seeking, muting and auto-play. They also cover registering listener and callback binders, and
 * queries for the ad unit, size, response details, playback time and state flags.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Members take and return binder wrappers, data holders, primitives and strings; getExtras,
 * returning a Bundle, is the only one using an Android platform type.
 */
public interface IAdService extends IInterface {
    void seekTo(long position);

    void setListener(ListenerBinder listener);

    void pause();

    boolean canHandle(AdRequestData data);

    void stop();

    String getName();

    void start();

    void setCallback(WrappedHandle callback);

    void setAdListener(AdListenerBinder listener);

    void loadAd(AdRequestData request, LoadCallbackBinder listener);

    void setOptions(AdSizeData options);

    void setRequest(RequestBinder request);

    void release();

    void setUserAgent(String userAgent);

    boolean isReady();

    String getAdUnitId();

    void setRewardListener(RewardListenerBinder listener);

    ResponseInfoBinder getResponseInfo();

    void clear();

    WrappedHandle getAppEventListener();

    void setPaidEventListener(PaidEventBinder listener);

    void setVideoController(VideoControllerBinder controller);

    boolean isLoading();

    void destroy();

    AdSizeData getAdSize();

    long getCurrentTime();

    void setFullScreenListener(FullScreenBinder listener);

    void resume();

    void show();

    void setMuted(boolean muted);

    void setPlaybackListener(PlaybackBinder listener);

    void setAutoPlay(boolean autoPlay);

    boolean isPlaying();

    void reset();

    void setEventListener(EventBinder listener);

    AdInfoBinder getAdInfo();

    String getMediaId();

    CallbackManagerBinder getCallbackManager();

    void prepare();

    EventBinder getRenderer();

    void setInputFrame(AdInfoBinder frame);

    Bundle getExtras();

    void setFrameCallback(FrameCallbackBinder callback);
}
