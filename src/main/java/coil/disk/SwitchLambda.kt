/*
 * Wraps many small single-argument callbacks in one class: an integer tag fixed at construction
 * picks the branch of `invoke`, and a captured object supplies that branch's state. Each branch
 * casts the captured object and the argument to the types it expects. A tag paired with the wrong
 * capture or argument therefore fails with a ClassCastException only when `invoke` runs.
 * Side-effect branches return Unit; the others return a value: a replacement string, an Intent, a
 * Throwable, a descriptor line or whatever a delegated call yields.
 */
package coil.disk

import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.android.volley.b0
import com.chartboost.sdk.impl.dc
import com.chartboost.sdk.impl.mc
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.r0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0
import io.bidmachine.rendering.model.o
import io.bidmachine.rendering.model.u0
import io.ktor.client.plugins.l0
import io.ktor.client.plugins.m0
import io.ktor.client.plugins.x
import io.ktor.client.plugins.y
import io.ktor.client.plugins.y0
import io.ktor.http.n
import io.sentry.android.replay.ReplayIntegration
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableJob
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Reports arity 1 through `super(1)`, matching the single argument every branch reads. Both fields
 * are set once, so an instance always runs the same branch.
 */
class SwitchLambda : Lambda<Any?>, (Any?) -> Any? {

  /**
   * Branch selector: values 0 to 28 have their own branch, and any other value falls to the final
   * else branch.
   */
  @JvmField
  val _switchingField: Int

  /**
   * State for the chosen branch; its expected type differs per tag, for example a map for 1, a
   * Context for 4 and an ImageBitmap for 8.
   */
  @JvmField
  val _fieldCaptured: Any?

  constructor(vast: f0, adapter: com.moloco.sdk.common_adapter_internal.a) : super(1) {
    // The `vast` argument is not stored; this constructor always selects tag 12, which passes the
    // list argument to `f0.a` together with this adapter.
    _switchingField = 12
    _fieldCaptured = adapter
  }

  /**
   * General constructor: the caller must pair `switchingField` with a `captured` value of the type
   * that branch casts to.
   */
  constructor(captured: Any?, switchingField: Int) : super(1) {
    _switchingField = switchingField
    _fieldCaptured = captured
  }

  @OptIn(InternalSerializationApi::class)
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    return when (_switchingField) {
      0 -> {
        (_fieldCaptured as h).l = true
        Unit
      }
      1 -> {
        val matchResult = value as MatchResult
        // Returns the map entry for the matched text, or the matched text itself when the key is
        // missing or maps to null. For example, a match "abc" with no entry yields "abc".
        val key = matchResult.value
        (_fieldCaptured as LinkedHashMap<*, *>)[key] as String? ?: key
      }
      2 -> {
        val info = value as AppSetIdInfo?
        val appSetIdHolder = _fieldCaptured as dc
        // A null info leaves the previously stored id and scope untouched.
        if (info != null) {
          (appSetIdHolder.f.value as AtomicReference<Any?>).set(info.id)
          (appSetIdHolder.g.value as AtomicInteger).set(info.scope)
        }
        Unit
      }
      3 -> {
        (_fieldCaptured as mc).k = null
        Unit
      }
      4 -> {
        val url = value as String
        val context = _fieldCaptured as Context
        // Builds the intent only; the caller decides whether and how to start it.
        val intent = Intent(
          context,
          EmbeddedBrowserActivity::class.java
        ).putExtra(
          "KEY_INTENT_URL",
          url
        )
        intent
      }
      5 -> {
        val button = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        (_fieldCaptured as r0).r.a(button)
        Unit
      }
      6 -> {
        val button = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
        (_fieldCaptured as s).a(button)
        Unit
      }
      7 -> {
        val headers = value as n
        // Applies the captured object's `b` value to the headers argument through `s.f`, with null
        // as the third argument.
        com.google.common.util.concurrent.s.f(
          headers,
          ((_fieldCaptured as com.chartboost.sdk.impl.a).d_3 as com.moloco.sdk.internal.services.bidtoken.h).b,
          null
        )
        Unit
      }
      8 -> {
        val scope = value as DrawScope
        val image = _fieldCaptured as ImageBitmap
        val tileWidth = image.width.toFloat()
        val tileHeight = image.height.toFloat()
        // Canvas size comes from the draw scope on each call, so the tiling follows resizes.
        val canvasWidth = scope.size.width
        val canvasHeight = scope.size.height
        // Tile the image over the whole canvas
        var left = 0f
        // Tiles start at the origin and step by the image size until the canvas edge. A 100x50
        // image on a 250x120 canvas draws at lefts 0, 100, 200 and tops 0, 50, 100, nine draws in
        // all, with the last row and column partly past the edge.
        while (left < canvasWidth) {
          var top = 0f
          while (top < canvasHeight) {
            scope.drawImage(
              image,
              Offset(
                left,
                top
              )
            )
            top += tileHeight
          }
          left += tileWidth
        }
        Unit
      }
      9 -> {
        val retryConfig = value as m0
        retryConfig.c = com.moloco.sdk.internal.j(
          true,
          com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c.j
        )
        retryConfig.b = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g(
          true,
          1
        )
        // Branches 9 and 10 set the same fields (`f` to 10, `a` to `l0.i`, `b` to a `g(true, 1)`).
        // They differ only in the constant given to `j`, the captured target type and the tag (2
        // or 3) passed to the `c` built for `d`.
        retryConfig.f = 10
        retryConfig.a = l0.i
        val target = _fieldCaptured as b0
        retryConfig.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(
          target,
          2
        )
        Unit
      }
      10 -> {
        val retryConfig = value as m0
        retryConfig.c = com.moloco.sdk.internal.j(
          true,
          com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c.k
        )
        retryConfig.b = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g(
          true,
          1
        )
        retryConfig.f = 10
        retryConfig.a = l0.i
        val target = _fieldCaptured as com.smaato.sdk.core.remoteconfig.publisher.b
        retryConfig.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(
          target,
          3
        )
        Unit
      }
      11 -> {
        val error = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
        // The error is converted by `s.d` and reported only when a show listener is set; with
        // none, it is dropped.
        val adShowListener = (_fieldCaptured as t1).adShowListener
        if (
          adShowListener
          !=
          null
        )
          {
            adShowListener.a(com.google.common.util.concurrent.s.d(error))
          }
        Unit
      }
      12 -> {
        // Unlike most branches, returns whatever `f0.a` returns.
        f0.a(
          value as List<Nothing>,
          _fieldCaptured as com.moloco.sdk.common_adapter_internal.a
        )
      }
      13 -> {
        val enabled = value as Boolean
        val goNextAction = (_fieldCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i).x
        if (
          enabled
        )
          {
            // Unsigned comparison: restart only when the remaining time is above zero
            if (
              Integer.compareUnsigned(goNextAction.f, 0)
              >
              0
            )
              {
                // `f` is read as unsigned, and the mask keeps the Long non-negative. For example,
                // an `f` of -1 as Int becomes 4294967295 rather than -1.
                goNextAction.a(goNextAction.f.toLong() and 0xffffffffL)
              }
          }
        else
          {
            MolocoLogger.info(
              "LinearGoNextActionImpl",
              "Canceling timer"
            )
            // Disabling only cancels a running timer job; with no job nothing else happens.
            val timerJob = goNextAction.e_3
            if (
              timerJob
              !=
              null
            )
              {
                timerJob.cancel()
              }
          }
        Unit
      }
      14 -> {
        val headers = value as n
        // Sets the Content-Encoding header to the captured string.
        headers.g(
          "Content-Encoding",
          _fieldCaptured as String
        )
        Unit
      }
      15 -> {
        val results = value as List<o>
        val detector = _fieldCaptured as io.bidmachine.rendering.internal.detector.brokencreative.d
        // Nothing is computed, published or changed while `detector.a()` is false.
        if (
          detector.a()
        )
          {
            var matchedWeight = 0.0
            var totalWeight = 0.0
            val iterator = results.iterator()
            while (iterator.hasNext()) {
              val item = iterator.next()
              val weight = item.b.c
              if (
                item.a
              )
                {
                  matchedWeight += weight.toDouble()
                }
              totalWeight += weight.toDouble()
            }
            // Weighted share of matched results. For example, a matched weight of 2 and an
            // unmatched weight of 3 give 2 / 5 = 0.4, which misses a threshold of 0.5. Empty
            // results, or all weights zero, give a ratio of 0.
            val ratio = if (totalWeight == 0.0) 0.0 else matchedWeight / totalWeight
            val threshold = detector.c_3
            val thresholdReached = ratio >= threshold.f
            // A result is built when `threshold.c` is off, or when the threshold is reached; in
            // the first case its score is 1.0 or 0.0 depending on whether the threshold was
            // reached.
            if (
              !threshold.c
                    ||
              thresholdReached
            )
              {
                val result = io.bidmachine.rendering.model.r(
                  if (thresholdReached) 1.0 else 0.0,
                  detector.a,
                  detector.b,
                  System.currentTimeMillis() - detector.k,
                  results
                )
                // With `d` set, every result is added; otherwise a result equal to one already in
                // `f` is skipped.
                if (
                  detector.c_3.d
                        ||
                  !detector.f.contains(result)
                )
                  {
                    detector.f.add(result)
                    if (
                      detector.a()
                    )
                      {
                        io.bidmachine.media3.common.audio.c.l(
                          "BrokenCreativeDetector",
                          "Notify detector result: %s",
                          false,
                          result
                        )
                        val listener = detector.d_3
                        val controller = listener.c_3 as io.bidmachine.rendering.internal.controller.f0
                        // The callback is only called while the controller's flag is false.
                        if (
                          !(controller.b_3.e as AtomicBoolean).get()
                        )
                          {
                            val callback = controller.h_3
                            if (callback != null) {
                              callback.j(result)
                            }
                          }
                      }
                  }
              }
            val valid = detector.c_3.e
            // Calls `detector.c()` when the outcome matches the configured target: reached for
            // ValidCreative, not reached for BrokenCreative, or always for Never. Any other case
            // sets `i` to true.
            if (
                  valid
                  ==
                  u0.ValidCreative
                  &&
                  thresholdReached
                  ||
                  valid
                  ==
                  u0.BrokenCreative && !thresholdReached
                  ||
                  valid
                  ==
                  u0.Never
              )
              {
                detector.c()
              }
            else
              {
                detector.i.set(true)
              }
          }
        Unit
      }
      16 -> {
        val client = value as io.ktor.client.f
        val key = y.a
        val factory = io.ktor.client.g.i
        // Fetches or creates the client's attribute registry under key `y.a`.
        val registry = client.j_3.a(
          key,
          factory
        ) as io.ktor.util.f
        val plugin = _fieldCaptured as x<Any, Any>
        // The `!!` throws if no configuration was registered for this plugin's key.
        val configure = client.l.b[plugin.key]!!
        // The instance is built from the stored configuration, installed into the client and only
        // then recorded in the registry under the plugin key.
        val instance = plugin.a(configure as Function1<Any, Unit>)
        plugin.b(
          instance,
          client
        )
        registry.e(
          plugin.key,
          instance
        )
        Unit
      }
      17 -> {
        (_fieldCaptured as io.ktor.client.engine.android.c).close()
        Unit
      }
      18 -> {
        var error = value as Throwable?
        var cause: Throwable? = null
        if (
          error
          !=
          null
        ) {
          // Walk down to the root cause
          cause = error
          // Follows the `cause` chain to its innermost throwable.
          while (cause?.cause != null) {
            cause = cause?.cause
          }
        }
        // Only a root SocketTimeoutException is rewrapped; any other error, or null, is returned
        // unchanged.
        if (
          cause
          is
          SocketTimeoutException
        )
          {
            val request = _fieldCaptured as io.ktor.client.request.e
            val builder = StringBuilder("Socket timeout has expired [url=").append(request.a)
              .append(", socket_timeout=")
            val timeoutConfig = request.a() as y0?
            val timeout: Any = timeoutConfig?.c ?: "unknown"
            val message = builder.append(timeout).append("] ms").toString()
            // Keeps the original error as the cause, so the full chain stays reachable from the
            // new exception.
            error = io.ktor.client.network.sockets.SocketTimeoutException(
              message,
              error
            )
          }
        error
      }
      19 -> {
        val config = value as io.ktor.client.plugins.e
        (_fieldCaptured as com.moloco.sdk.internal.http.b).invoke(config)
        Unit
      }
      20 -> {
        val cause = value as Throwable?
        val job = (_fieldCaptured as io.ktor.client.request.d).e as CompletableJob
        // A null cause completes the job normally, and a non-null cause fails it.
        if (
          cause
          ==
          null
        )
          {
            job.complete()
          }
        else
          {
            job.completeExceptionally(cause)
          }
        Unit
      }
      21 -> {
        // Each byte argument is encoded by `c.a` and appended to the captured builder, so repeated
        // calls build the encoded text in order.
        val encoded = io.ktor.http.c.a((value as Number).toByte())
        (_fieldCaptured as StringBuilder).append(encoded)
        Unit
      }
      22 -> {
        val cause = value as Throwable?
        if (
          cause
          !=
          null
        )
          {
            (_fieldCaptured as io.ktor.utils.io.jvm.javaio.c).b.resumeWith(Result.failure(cause))
          }
        Unit
      }
      23 -> {
        val timestamp = value as Date
        val integration = _fieldCaptured as ReplayIntegration
        val strategy = integration.m
        if (
          strategy
          !=
          null
        )
          {
            // Reads the capture strategy's current count, adds one and stores it back, then passes
            // the timestamp to `l`.
            val count = (strategy as io.sentry.android.replay.capture.d).i() + 1
            strategy.k(count)
          }
        // Re-reads `integration.m` rather than reusing `strategy`.
        val current = integration.m
        if (current !=
          null) {
          (current as io.sentry.android.replay.capture.d).l(timestamp)
        }
        Unit
      }
      24 -> {
        val views = value as ArrayList<Nothing>
        val recorder = _fieldCaptured as io.sentry.android.replay.q
        // Adds the views to the recorder's `e` collection inside `use`, which closes the value
        // returned by `c.a()` afterwards, even on failure. Returns that collection.
        recorder.c.a().use {
          val roots = recorder.e
          roots.addAll(views)
          roots
        }
      }
      25 -> {
        val builder = value as ClassSerialDescriptorBuilder
        // Branches 25 and 28 only set the builder's annotations to an empty list.
        builder.annotations = emptyList()
        Unit
      }
      26 -> {
        val builder = value as ClassSerialDescriptorBuilder
        // Adds a "type" element and a "value" element to the builder. The value's descriptor is
        // named after the captured class's simple name inside
        // "kotlinx.serialization.Polymorphic<...>" and has no child descriptors.
        builder.element(
          "type",
          String.serializer().descriptor
        )
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + (_fieldCaptured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
            SerialKind.CONTEXTUAL
          )
        )
        builder.annotations = emptyList()
        Unit
      }
      27 -> {
        val index = (value as Number).toInt()
        val descriptor = _fieldCaptured as kotlinx.serialization.descriptors.g
        // Returns the element name at `index` joined to the `serialName` of that element's
        // descriptor. An index outside the arrays throws.
        descriptor.f[index] + ": " + descriptor.g[index].serialName
      }
      28 -> {
        val builder = value as ClassSerialDescriptorBuilder
        builder.annotations = emptyList()
        Unit
      }
      else -> {
        // Same "name: text" line as branch 27, but reads the name and the element descriptor
        // through `getElementName` and `getElementDescriptor` of any descriptor.
        val index = (value as Number).toInt()
        val descriptor = _fieldCaptured as SerialDescriptor
        descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
      }
    }
  }
}
