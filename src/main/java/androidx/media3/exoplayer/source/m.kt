/*
 * Packs four untyped arguments and an integer selector into a Runnable, so that a call can be
 * handed to an executor or handler and carried out later. When run executes, it switches on the
 * selector, casts each stored argument to the type that the chosen target method expects, and
 * forwards them. Sometimes it forwards them in a different order from the one they were stored in.
 * Selectors 14 to 17 hold their logic inline: an ad object load with error mapping, a choice
 * between banner and full display, an SDK startup sequence guarded by a lock, and the hand-off of
 * a transport event to a named backend. The selector is fixed at construction, so each instance
 * always runs one branch, and an argument of the wrong type only throws once run executes.
 */
package androidx.media3.exoplayer.source

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1
import com.applovin.impl.g0
import com.applovin.impl.h2
import com.applovin.impl.l2
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.F0
import com.appodeal.ads.t3
import com.appodeal.ads.u
import com.appodeal.ads.u5
import com.appodeal.ads.x2
import com.appodeal.ads.x6
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.utils.Log
import com.chartboost.sdk.impl.c5
import com.chartboost.sdk.impl.i6
import com.chartboost.sdk.impl.ie
import com.chartboost.sdk.impl.p2
import com.chartboost.sdk.impl.x4
import com.chartboost.sdk.impl.y4
import com.chartboost.sdk.impl.z0
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.Y6
import com.inmobi.media.f7
import com.inmobi.media.s8
import com.inmobi.media.z5
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.bt
import com.ironsource.ts
import com.ironsource.vs
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.adapters.ogury.banner.OguryBannerAdapter
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [opcode] and applied to the four stored arguments.
 */
class m(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val fourthArg: Any?, val opcode: Int) : Runnable {
    /**
     * The fifth parameter is never stored; it only gives this constructor its own signature.
     * Instances built this way always run branch 14.
     */
    constructor(firstArg: u5, secondArg: com.appodeal.ads.context.g, thirdArg: AdUnitParams, fourthArg: x2, ignored: x6) : this(firstArg, secondArg, thirdArg, fourthArg, 14)

    /**
     * Branches 14, 16 and 17 catch their own exceptions. In every other branch, a failed cast or
     * an exception from the target propagates to whatever thread runs this task.
     */
    override fun run() {
        // Any selector outside 0 to 28 reaches the else branch, so 29 and -1 both call the native
        // ad method at the bottom.
        when (opcode) {
            // Branches 0 and 18 have the same shape, one for each of two media source event
            // dispatcher types.
            0 -> MediaSourceEventListener.EventDispatcher.b(
                firstArg as MediaSourceEventListener.EventDispatcher,
                secondArg as MediaSourceEventListener,
                thirdArg as MediaSource.MediaPeriodId,
                fourthArg as MediaLoadData,
            )

            // This branch, like 1, 2, 4, 7, 9 to 12 and 19 to 29, forwards the stored arguments in
            // stored order, each cast to its target type.
            1 -> APSNetworkManager.a(
                firstArg as APSNetworkManager,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
            )

            2 -> a1.b(
                firstArg as a1,
                secondArg as com.applovin.impl.adview.a,
                thirdArg as Activity,
                fourthArg as String,
            )

            // The stored order differs from the call order: the target receives the first, third,
            // fourth and then the second argument, so the view group must be stored second.
            3 -> h2.e(
                firstArg as h2,
                thirdArg as Activity,
                fourthArg as AppLovinFullscreenAdViewObserver,
                secondArg as ViewGroup,
            )

            4 -> com.applovin.impl.i.a(
                firstArg as com.applovin.impl.i,
                secondArg as com.applovin.impl.i.b,
                thirdArg as String,
                fourthArg as String,
            )

            5 -> l2.r(
                firstArg as AppLovinAdViewEventListener,
                secondArg as AppLovinAd,
                thirdArg as AppLovinAdView,
                fourthArg as AppLovinAdViewDisplayErrorCode,
            )

            // Branches 6 and 7 call two different members with the same receiver type, and the
            // selector is the only thing that picks between them.
            6 -> MaxFullscreenAdImpl.g(
                firstArg as MaxFullscreenAdImpl,
                secondArg as Activity,
                thirdArg as Context,
                fourthArg as com.applovin.impl.h,
            )

            7 -> MaxFullscreenAdImpl.d(
                firstArg as MaxFullscreenAdImpl,
                secondArg as String,
                thirdArg as String,
                fourthArg as Activity,
            )

            // This call reorders the arguments to third, fourth, first and then second.
            8 -> com.applovin.impl.privacy.cmp.a.g(
                thirdArg as g0,
                fourthArg as com.applovin.impl.privacy.cmp.a.a,
                firstArg as com.applovin.impl.privacy.cmp.a,
                secondArg as FormError,
            )

            9 -> EventServiceImpl.b(
                firstArg as EventServiceImpl,
                secondArg as String,
                thirdArg as Map<*, *>,
                fourthArg as Map<*, *>,
            )

            10 -> com.applovin.impl.sdk.c.b(
                firstArg as com.applovin.impl.sdk.c,
                secondArg as File,
                thirdArg as com.applovin.impl.sdk.c.c,
                fourthArg as com.applovin.impl.sdk.c.a,
            )

            // Here the first stored argument is a String, not a receiver object.
            11 -> ImageViewUtils.e(
                firstArg as String,
                secondArg as com.applovin.impl.sdk.k,
                thirdArg as ImageView,
                fourthArg as Uri,
            )

            12 -> z1.a(
                firstArg as z1,
                secondArg as String,
                thirdArg as y1,
                fourthArg as JSONObject,
            )

            // Branch 13 calls a network initializer directly, while branch 14 below performs an ad
            // object load.
            13 -> F0.a(
                firstArg as ContextProvider,
                secondArg as x6,
                thirdArg as u,
                fourthArg as AdNetworkInitializationListener,
            )

            14 -> {
                val adContext = secondArg as com.appodeal.ads.context.g
                val adUnitParams = thirdArg as AdUnitParams
                val adObjectLoader = firstArg as u5
                // Any Throwable from the load, including Errors, is turned into a loading error on
                // the callback rather than escaping the thread.
                try {
                    // Reading t3.a makes sure t3 is initialized before the load starts.
                    t3.a
                    // The thread name is set but never restored, so a pooled worker keeps this
                    // name for later tasks.
                    Thread.currentThread().name = "ApdAdObjectLoad"
                    // The loader's own fields f, g and h supply the rest of the load arguments;
                    // only the context and the unit parameters come from this task.
                    adObjectLoader.f.load(adContext, adObjectLoader.g, adUnitParams, adObjectLoader.h)
                } catch (e: Throwable) {
                    // The callback is cast only on failure, so a wrong fourth argument goes
                    // unnoticed until a load throws. A JSONException maps to IncorrectAdunit, and
                    // any other Throwable maps to InternalError.
                    val loadCallback = (fourthArg as x2).a as com.appodeal.ads.i
                    Log.log(e)
                    if (e is JSONException) {
                        loadCallback.a(LoadingError.IncorrectAdunit)
                    } else {
                        loadCallback.a(LoadingError.InternalError)
                    }
                }
            }

            15 -> {
                val adHost = firstArg as com.chartboost.sdk.ads.a
                val chartboostAdListener = secondArg as z0
                val location = thirdArg as String
                // The type check alone decides the display mode. A host of type d gets a size
                // descriptor, and every other host gets null.
                val isBanner = adHost is com.chartboost.sdk.ads.d
                val adPayload = fourthArg as String
                val adDisplayController = chartboostAdListener.b
                if (isBanner) {
                    val bannerAdHost = adHost as com.chartboost.sdk.ads.d
                    // For banners the host is also cast to ViewGroup and passed, together with its
                    // reported width and height, inside p2.
                    adDisplayController.j(
                        location,
                        chartboostAdListener,
                        adPayload,
                        p2(
                            adHost as ViewGroup,
                            bannerAdHost.getBannerWidth(),
                            bannerAdHost.getBannerHeight(),
                        ),
                    )
                } else {
                    // A non-banner host passes null in the slot that the banner path fills with
                    // the view and its size.
                    adDisplayController.j(location, chartboostAdListener, adPayload, null)
                }
            }

            16 -> {
                val sdkStartupTask = firstArg as ie
                val appId = secondArg as String
                val appSignature = thirdArg as String
                val chartboostBidonAdapter = fourthArg as org.bidon.chartboost.a
                try {
                    // This call blocks the running thread for 100 ms before the identity steps
                    // start.
                    Thread.sleep(100L)
                    val identityManager = sdkStartupTask.d
                    // Each identity step runs only while its value is still unset, so running this
                    // again does not repeat a step that has already completed.
                    if (identityManager.i == null) {
                        identityManager.c()
                    }
                    if ((identityManager.h.value as AtomicReference<*>).get() == null) {
                        identityManager.a(identityManager.a)
                    }
                } catch (e1: Exception) {
                    // An identity failure is only logged, and startup goes on below.
                    c5.b("startIdentity error " + e1, null)
                }
                // This line runs whether or not the identity steps succeeded.
                i6.c.c(sdkStartupTask.a)
                val initializer = sdkStartupTask.c
                // Holding the initializer's lock serialises concurrent startup tasks, so only one
                // of them can see s as false and begin initialization.
                synchronized(initializer) {
                    try {
                        // Reading y4.c makes sure y4 is initialized.
                        y4.c
                        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // Installs a wrapper around the current default handler. A second run
                        // wraps the previous wrapper again, so the wrappers nest.
                        Thread.setDefaultUncaughtExceptionHandler(x4(defaultUncaughtExceptionHandler, 0))
                        // The adapter is queued before the in-progress check, so a caller that
                        // arrives while initialization is already under way is still recorded in
                        // r.
                        initializer.r.add(AtomicReference(chartboostBidonAdapter))
                        if (initializer.s) {
                            c5.c("Initialization already in progress", null)
                        } else {
                            c5.b("Current session count: " + initializer.h.c, null)
                            // q is cleared only when the session count is above 1. For example, a
                            // count of 2 clears it, and a count of 1 leaves it as it was.
                            if (initializer.h.c > 1) {
                                initializer.q = false
                            }
                            // s is set before either initialization path runs, so a later task
                            // that takes the lock logs "already in progress" instead of starting
                            // again.
                            initializer.s = true
                            // When p is already set, startup skips the credentials path: it calls
                            // a(null) and d(). Otherwise it starts from the app id and signature.
                            if (initializer.p) {
                                initializer.a(null)
                                initializer.p = true
                                initializer.d()
                            } else {
                                initializer.b(appId, appSignature)
                            }
                            // The COPPA warning appears only when no "coppa" value is stored and p
                            // is false.
                            if (initializer.d.a("coppa") == null && !initializer.p) {
                                c5.f("COPPA is not set. If this app is child directed, please use \u00b4addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)\u00b4 to set the correct value.")
                            }
                        }
                    } catch (e1: Exception) {
                        // Any Exception thrown under the lock is both logged and passed to
                        // initializer.a as an internal error. Errors that are not Exceptions are
                        // not caught here.
                        c5.c("Cannot initialize Chartboost sdk due to internal error", e1)
                        initializer.a(coil.memory.g(29, com.chartboost.sdk.events.d.INTERNAL, e1))
                    }
                }
            }

            17 -> {
                val transportContext = secondArg as com.google.android.datatransport.runtime.k
                val backendName = transportContext.a
                val callback = thirdArg as com.google.android.datatransport.h
                val event = fourthArg as com.google.android.datatransport.runtime.j
                val scheduler = firstArg as com.google.android.datatransport.runtime.scheduling.a
                val logger = com.google.android.datatransport.runtime.scheduling.a.f
                try {
                    // The backend is looked up by the name from the transport context. An unknown
                    // name ends the branch with an IllegalArgumentException on the callback, and
                    // the event is not scheduled.
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val msg = "Transport backend '$backendName' is not registered"
                        logger.warning(msg)
                        callback.a(IllegalArgumentException(msg))
                    } else {
                        // The backend must be of the cct type d for this cast to succeed; its
                        // a(event) produces the value that the task below carries.
                        val job = (backend as com.google.android.datatransport.cct.d).a(event)
                        val guard = scheduler.e
                        val task = androidx.transition.a(scheduler, transportContext, job, 5)
                        (guard as com.google.android.datatransport.runtime.scheduling.persistence.g).r(task)
                        callback.a(null)
                    }
                } catch (e2: Exception) {
                    // Any exception raised while looking up the backend or scheduling the event is
                    // logged with its message and handed to the callback.
                    logger.warning("Error scheduling event " + e2.message)
                    callback.a(e2)
                }
            }
            18 -> com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.d(
                firstArg as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher,
                secondArg as com.google.android.exoplayer2.source.MediaSourceEventListener,
                thirdArg as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId,
                fourthArg as com.google.android.exoplayer2.source.MediaLoadData,
            )

            // The map and the list are passed as raw collections, so the receiving method decides
            // what element types it accepts.
            19 -> UserMetadata.c(
                firstArg as UserMetadata,
                secondArg as String,
                thirdArg as Map<*, *>,
                fourthArg as List<*>,
            )

            20 -> Se.b(
                firstArg as com.inmobi.media.h,
                secondArg as AdConfig,
                thirdArg as Te,
                fourthArg as z5,
            )

            21 -> f7.a(
                firstArg as f7,
                secondArg as Context,
                thirdArg as String,
                fourthArg as Y6,
            )

            22 -> s8.a(
                firstArg as String,
                secondArg as s8,
                thirdArg as JSONObject,
                fourthArg as String,
            )

            23 -> InMobiSdk.a(
                firstArg as Context,
                secondArg as SdkInitializationListener,
                thirdArg as String,
                fourthArg as JSONObject,
            )

            24 -> BidMachineBannerAdapter.a(
                firstArg as IronSourceBannerLayout,
                secondArg as BannerSmashListener,
                thirdArg as BidMachineBannerAdapter,
                fourthArg as io.bidmachine.banner.h,
            )

            25 -> InMobiAdapter.a(
                firstArg as Context,
                secondArg as String,
                thirdArg as InMobiAdapter,
                fourthArg as InMobiInitListener,
            )

            26 -> IronSourceNativeAdAdapter.a(
                firstArg as IronSourceNativeAdAdapter,
                secondArg as JSONObject,
                thirdArg as NativeAdSmashListener,
                fourthArg as String,
            )

            27 -> OguryBannerAdapter.b(
                firstArg as IronSourceBannerLayout,
                secondArg as BannerSmashListener,
                thirdArg as OguryBannerAdapter,
                fourthArg as String,
            )

            // Context is passed twice, as the second and fourth arguments. Both must be stored,
            // even if they refer to the same object.
            28 -> bt.h(
                firstArg as ts,
                secondArg as Context,
                thirdArg as vs,
                fourthArg as Context,
            )

            else -> LevelPlayNativeAd.b(
                firstArg as LevelPlayNativeAd,
                secondArg as AdapterNativeAdData,
                thirdArg as AdapterNativeAdViewBinder,
                fourthArg as AdInfo,
            )
        }
    }
}
