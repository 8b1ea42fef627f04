/*
 * Wraps one object in target and acts on it in the role that kind names: typed puts into a
 * media-metadata Bundle, decoding MP4-boxed WebVTT samples and keeping timed cue groups sorted for
 * lookups by time, font and content-provider queries, location result dispatch, key derivation and
 * decryption, reflective window-layout listeners, audio attributes and OkHttp client setup. Each
 * constructor sets kind and target. Most methods cast target to the type their role needs without
 * checking kind, so a call that does not match the constructor used fails with ClassCastException
 * or NullPointerException. For subtitles, decodeWebvttSample works on a ByteParser target and
 * turns one sample into a TimedCues handed to a sink, while addSortedCue, findCueIndex, getCuesAt,
 * getNextCueTime, getNextCueStartUs and removeCuesBefore work on an ArrayList target kept sorted
 * by start time. The value -9223372036854775807L is used as the unset time marker: it means a
 * group has no end, and it is rejected as a start.
 */
package android.support.v4.media

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.work.impl.WorkDatabase

import appcontext.ContextHolder

import audio.Api29Attributes
import audio.Api32Attributes
import audio.AudioSpec

import boundary.ReflectionUtil

import bundles.BundleHelper

import callbacks.LayoutCallback

import charsets.TextCharsets

import cipher.CipherUtils

import com.google.firebase.components.ComponentDiscoveryService
import com.huawei.hms.location.HwLocationResult
import com.huawei.hms.location.LocationProviderCallback
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo

import compatimpl.Api30Impl
import compatimpl.PreApi30Impl

import cue.Cue
import cue.CueBuilder

import cues.CueResolver

import dispatch.LocationDispatcher

import httpcore.HttpExecutor
import httpcore.HttpSettings

import httprequest.HttpRequestSpec

import immutable.ArrayFrozenList
import immutable.FrozenList

import interceptor.CommonInterceptor
import interceptor.ExtraInterceptor

import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.SecretKey

import logging.Logger

import mediautil.ByteParser
import mediautil.Platform
import mediautil.ResultSink

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import permissions.PermissionUtil

import registry.Clearable

import requests.RequestCache
import requests.WrappedRequest

import router.RouterCallback

import secret.Decryptor
import secret.TextCodec

import shared.Utils

import signing.SignatureReader

import source.SourceHandle

import styled.StyledItem

import styles.StyleReader

import subtitle.ParseOptions
import subtitle.SampleParser
import subtitle.SubtitleResult
import subtitle.TimedCues

import support.FontQuery
import support.ProviderClient
import support.SignParams

import track.TrackHandle

import validation.RequestValidator

import versioned.Api28Impl
import versioned.PreApi28Impl

import webview.ProviderFactory

import webvtt.CueInfoBuilder
import webvtt.CueParser

import windowlayout.ConsumerHandler
import windowlayout.ListenerSubscription

/**
 * Multi-purpose holder: [kind] tells which role is in use and what [target] holds.
 */
class MultiPurposeHolder : ProviderClient, StyleReader, CueResolver, ProviderFactory, SampleParser, Clearable, Decryptor,
  RouterCallback, LocationProviderCallback {
  /**
   * Only clearEntries reads this; every other method relies on target already having the type it
   * casts to.
   */
  var kind: Int
  /**
   * Can be null for kind 4 when no provider matches the URI, and for the string constructor when
   * any of its four strings is null.
   */
  var target: Any? = null

  /**
   * Delegates to the (value, kind) constructor, so target becomes the ComponentDiscoveryService
   * class object and kind becomes 22.
   */
  constructor() : this(ComponentDiscoveryService::class.java, 22)

  /**
   * kind=5
   */
  constructor(kind: Int) {
    this.kind = 5
    target = if (Build.VERSION.SDK_INT >= 30) {
      Api30Impl()
    } else {
      PreApi30Impl()
    }
  }

  /**
   * target stays null here, so decryptOrDefault returns its input unchanged and close does
   * nothing.
   */
  constructor(kind: Int, anything: Any?) {
    this.kind = kind
    this.target = null
  }

  constructor(kind: Int, input: Int) {
    this.kind = kind
    // Kind 13 backs clearEntries, 14 the sorted cue-group list, and 16 decodeWebvttSample; any
    // other kind gets a Bundle for the put methods.
    when (kind) {
      13 -> this.target = SparseArray<Any>()
      14 -> this.target = ArrayList<Any>()
      16 -> this.target = ByteParser()
      // buildHttpClient assigns target itself.
      27 -> {
        ContextHolder.getContext()
        buildHttpClient(HttpSettings())
      }
      else -> this.target = Bundle()
    }
  }

  /**
   * kind=4
   */
  constructor(context: Context, uri: Uri) {
    this.kind = 4
    // acquireUnstableContentProviderClient returns null when no provider matches; queryProvider
    // and close both allow for that.
    this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
  }

  constructor(providerValue: WebvttSampleDecoder) {
    kind = 8
    target = if (Build.VERSION.SDK_INT >= 28) {
      Api28Impl()
    } else {
      PreApi28Impl()
    }
  }

  @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
  constructor(kind: String?, value: String?, token: String?, opt: String?, arg: Int) {
    this.kind = arg
    // An arg of 28 builds request parameters; any other value derives a key from the four strings.
    when (arg) {
      28 -> {
        val signParams = SignParams()
        this.target = signParams
        var transId: String? = null
        // A null or empty opt gets a fresh random UUID as transId, and the log line records that
        // one was created.
        if (opt.isNullOrEmpty()) {
          Logger.error("SignRequest", "create transId")
          transId = UUID.randomUUID().toString()
        } else {
          transId = opt
        }

        signParams.value = value
        signParams.transId = transId
        signParams.token = token
        signParams.kind = kind
      }
      else -> {
        // If any of the four strings is null, no key is derived and target stays null, which makes
        // decryptOrDefault pass text through unchanged.
        if (kind != null && value != null && token != null && opt != null) {
          target = CipherUtils.deriveKey(
            TextCodec.decode(kind),
            TextCodec.decode(value),
            TextCodec.decode(token),
            5000,
            TextCodec.decode(opt)
          )
        }
      }
    }
  }

  /**
   * kind=11
   */
  constructor(desc: SourceHandle) : this(desc, 11)

  /**
   * kind=12
   */
  constructor(desc: TrackHandle) : this(desc, 12)

  /**
   * kind=0
   */
  constructor(compat: MediaMetadataCompat) {
    kind = 0
    // Bundle(Bundle) copies the mappings, so later put calls do not change compat.mBundle.
    target = Bundle(compat.mBundle).apply {
      BundleHelper.prepare(this)
    }
  }

  /**
   * Delegates with a new default HttpSettings, so kind becomes 27.
   */
  constructor(flags: q_2) : this(HttpSettings())

  override fun onLocationChanged(locationResult: HwLocationResult) {
    // Delivery needs either fine or coarse location permission; with neither, it logs and returns,
    // leaving every cached request in place.
    if (!PermissionUtil.isGranted(
        ContextHolder.getContext(),
        "android.permission.ACCESS_FINE_LOCATION"
      ) && !PermissionUtil.isGranted(
        ContextHolder.getContext(),
        "android.permission.ACCESS_COARSE_LOCATION"
      )
    ) {
      Logger.error(
        "HwLocationManager",
        "dispatchCallback fail, location permission is denied"
      )
    } else {
      // target must be a LocationDispatcher.
      val dispatcher = target as LocationDispatcher
      val iterator =
        RequestCache.getInstance().requestMap.entries.iterator()
      // The explicit iterator lets invalid entries be removed mid-loop without a
      // ConcurrentModificationException.
      while (iterator.hasNext()) {
        val wrappedRequest = iterator.next().value as WrappedRequest?
        if (wrappedRequest == null) {
          // Null entries are logged but stay in the map.
          Logger.error(
            "HwLocationManager",
            "dispatchCallback fail, wrapLocationRequest is null"
          )
        } else if (wrappedRequest.callback == null || TextUtils.isEmpty(wrappedRequest.getTag()) || !RequestValidator.isValid(
            wrappedRequest.request
          )
        ) {
          Logger.error(
            "HwLocationManager",
            "dispatchCallback fail, request is invalid"
          )
          // Drops the request from both the cache map and the dispatcher, so neither keeps it.
          iterator.remove()
          dispatcher.removeRequest(wrappedRequest)
        } else {
          val priority = wrappedRequest.getPriority()
          // Only these five priority values receive the result; a valid request with any other
          // priority stays cached but gets nothing.
          if (priority == 102 || priority == 104 || priority == 300 || priority == 400 || priority == 100
          ) {
            wrappedRequest.callback.onLocationResult(locationResult)
          }
        }
      }
    }
  }

  /**
   * The version is a constant and does not depend on target.
   */
  override fun getFormatVersion(): Int {
    return 2
  }

  override fun getSupportedFeatures(): Array<String> {
    return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
  }

  /**
   * Each call reads statics from target afresh and converts it with ReflectionUtil.castTo; nothing
   * is cached.
   */
  override fun getStatics(): StaticsBoundaryInterface {
    return ReflectionUtil.castTo(
      StaticsBoundaryInterface::class.java,
      (target as WebViewProviderFactoryBoundaryInterface).statics
    )
  }

  override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
    return ReflectionUtil.castTo(
      WebkitToCompatConverterBoundaryInterface::class.java,
      (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
    )
  }

  override fun decryptOrDefault(cipherText: String?, default: String?): String? {
    // A null key returns the input as is, even when that input is null.
    return if (target as SecretKey? == null) {
      cipherText
    } else {
      try {
        // TextCodec decodes the text first. A malformed input throws IllegalArgumentException and,
        // like a cipher failure, yields default. The plaintext bytes are read as UTF-8.
        String(CipherUtils.decrypt(target as SecretKey?, TextCodec.decode(cipherText)), charset("UTF-8"))
      } catch (e: UnsupportedEncodingException) {
        default
      } catch (e: GeneralSecurityException) {
        default
      } catch (e: IllegalArgumentException) {
        default
      }
    }
  }

  override fun clearEntries() {
    // Only kind 13 clears its SparseArray; any other kind does nothing.
    when (kind) {
      13 -> {
        (target as SparseArray<*>).clear()
      }
    }
  }

  /**
   * Needs a ClassLoader target, as set for kind 19. getMethod finds obj's public
   * addWindowLayoutInfoListener(Activity, Consumer) and removeWindowLayoutInfoListener(Consumer)
   * by name, and a missing method throws NoSuchMethodException.
   */
  fun registerWindowLayoutListener(
    obj: Any, valueClass: kotlin.reflect.KClass<*>, activity: Activity, callback: LayoutCallback
  ): ListenerSubscription {
    val handler = ConsumerHandler(valueClass, callback)
    // The proxy implements Consumer as loaded by the held loader, and every call on it reaches
    // ConsumerHandler along with valueClass and callback.
    val consumerProxyInstance: Any = Proxy.newProxyInstance(
      target as ClassLoader,
      arrayOf<Class<*>>(this.loadConsumerClass()),
      handler
    )
    // adding listener here
    obj.javaClass.getMethod(
      "addWindowLayoutInfoListener",
      Activity::class.java,
      this.loadConsumerClass()
    ).invoke(
      obj,
      *arrayOf<Any>(activity, consumerProxyInstance)
    )
    // returning handle to remove listener
    val remover: Method = obj.javaClass.getMethod(
      "removeWindowLayoutInfoListener",
      this.loadConsumerClass()
    )
    // The subscription keeps this same proxy instance, because removal must pass the object that
    // was added.
    return ListenerSubscription(remover, obj, consumerProxyInstance)
  }

  /**
   * Needs an ArrayList target, as set for kind 14; it empties every cue group.
   */
  override fun clear() {
    (target as ArrayList<*>).clear()
  }

  @Throws(PackageManager.NameNotFoundException::class)
  fun buildFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): FontQuery {
    val providerAuthority: String? = providerInfo.authority
    val providerPackage: String = providerInfo.packageName
    // target must be a SignatureReader; it supplies the provider package's signatures.
    val signatures: Array<Signature> = (target as SignatureReader).getSignatures(packageManager, providerPackage)
    val signatureList: MutableList<ByteArray> = ArrayList()
    for (signature in signatures) {
      signatureList.add(signature.toByteArray())
    }
    // The query takes a list of signature sets; here one set holds all of the package's
    // signatures.
    val signatureCollection: MutableList<MutableList<ByteArray>?> = Collections.singletonList(signatureList)

    return FontQuery(
      providerAuthority,
      providerPackage,
      "emojicompat-emoji-font",
      signatureCollection
    )
  }

  override fun close() {
    (target as ContentProviderClient?)?.release()
  }

  /**
   * Cursor comes from the held client with selection "query = ?", so args supply the bound value.
   */
  override fun queryProvider(uri: Uri, projection: Array<String>?, args: Array<String>?): Cursor? {
    // A null client, meaning no provider for the URI, gives a null cursor without querying.
    if (target as ContentProviderClient? == null) {
      return null
    } else {
      return try {
        (target as ContentProviderClient).query(uri, projection, "query = ?", args, null, null)
      } catch (e: RemoteException) {
        // A RemoteException is logged and turned into null, so callers see the same result as for
        // a missing provider.
        Log.w("FontsProvider", "Unable to query the content provider", e)
        null
      }
    }
  }

  /**
   * target must be a RequestUpdatesExTaskCall; the response is passed on unchanged.
   */
  override fun dispatchResponse(resp: RouterResponse) {
    (target as RequestUpdatesExTaskCall).doExecute(resp)
  }

  override fun completeRequest() {
    (target as RequestUpdatesExTaskCall).let {
      // Completes with an empty RequestLocationUpdatesResponse serialized to JSON and a status
      // whose message is "success".
      val str = Utils.serializer().toJson(RequestLocationUpdatesResponse())

      it.onComplete(
        RouterResponse(str, StatusInfo(0, 0, "success")))
    }
  }

  /**
   * Reads only the item argument; target is not used.
   */
  override fun getCount(item: Any): Int {
    return (item as StyledItem).count
  }

  override fun isEnabled(item: Any): Boolean {
    return (item as StyledItem).enabled
  }

  /**
   * The new task uses target as its executor.
   */
  fun createHttpTask(descriptor: HttpRequestSpec): com.huawei.location.lite.common.http.d_2 {
    return com.huawei.location.lite.common.http.d_2(descriptor, target as HttpExecutor)
  }

  /**
   * Reorders the arguments to (this, data, offset, length) for WebvttSampleDecoder.decode.
   */
  override fun decodeSample(offset: Int, length: Int, data: ByteArray?): SubtitleResult {
    return WebvttSampleDecoder.decode(this, data, offset, length)
  }

  /**
   * Needs a ByteParser target, as set for kind 16. Reads data from offset to offset + length as a
   * run of MP4 boxes, builds one Cue per vttc box and hands them all to sink in a single
   * TimedCues. Every other top-level box is skipped by its size.
   */
  override fun decodeWebvttSample(
    data: ByteArray,
    offset: Int,
    length: Int,
    options: ParseOptions,
    sink: ResultSink
  ) {
    (target as ByteParser).reset(length + offset, data)
    (target as ByteParser).setPosition(offset)
    val cuesFound: MutableList<Cue> = ArrayList()

    // reset set the limit to offset + length, so the loop stops at the end of the sample, not at
    // the end of data.
    while (((target as ByteParser).limit - (target as ByteParser).position) > 0) {
      // Each top-level box needs an 8-byte header (size, then type). Fewer bytes left fails the
      // check instead of reading past the limit. The size includes the header, hence the skip of
      // boxSize - 8.
      Utils.checkWithMessage(
        ((target as ByteParser).limit - (target as ByteParser).position) >= 8,
        "Incomplete Mp4Webvtt Top Level box header found."
      )
      val boxSize: Int = (target as ByteParser).readInt()

      // 0x76747463: "vttc" cue box
      if ((target as ByteParser).readInt() != 1987343459) {
        (target as ByteParser).skipBytes(boxSize - 8)
      } else {
        // These are reset for each cue box. If a box holds two payl children, the later one wins.
        var text: CharSequence? = null
        var cueBuilder: CueBuilder? = null
        // Example: a vttc box of size 40 with one payl child of size 32 leaves remaining at 32,
        // then 24 after the child header, then 0 after its 24-byte payload.
        var remaining: Int = boxSize - 8
        while (remaining > 0) {
          Utils.checkWithMessage(remaining >= 8, "Incomplete vtt cue box header found.")
          val childSize: Int = (target as ByteParser).readInt()
          val childType: Int = (target as ByteParser).readInt()
          remaining -= 8
          val payloadSize: Int = childSize - 8 //8 bytes already read
          // Every child, including unknown types, is read as UTF-8 from the current position
          // before being skipped.
          val payload: String = String((target as ByteParser).data, (target as ByteParser).position, payloadSize, TextCharsets.UTF_8)
          (target as ByteParser).skipBytes(payloadSize)
          remaining -= payloadSize
          // 0x73747467: "sttg" settings box, 0x7061796c: "payl" payload box
          if (childType == 1937011815) {
            val cueInfo = CueInfoBuilder()
            CueParser.parseSettings(payload, cueInfo)
            cueBuilder = cueInfo.toCueBuilder()
          } else if (childType == 1885436268) {
            // Leading and trailing characters up to a space are trimmed before parsing, and no id
            // or styles are passed.
            text = CueParser.parseText(null, payload.trim { it <= ' ' }, Collections.emptyList())
          }
        }
        // A cue box with no payl child still yields a cue, with empty text.
        if (text == null) {
          text = ""
        }
        // Settings from an sttg child shape the cue; without them, a default CueInfoBuilder is
        // used.
        val cue: Cue = if (cueBuilder != null) {
          cueBuilder.text = text
          cueBuilder.build()
        } else {
          val cueInfo = CueInfoBuilder()
          cueInfo.text = text
          cueInfo.toCueBuilder().build()
        }
        cuesFound.add(cue)
      }
    }
    // Both times are the unset marker, so the result carries no start or end taken from the
    // sample.
    sink.accept(TimedCues(cuesFound, -9223372036854775807L, -9223372036854775807L))
  }

  /**
   * Linear scan for the first group whose startUs is greater than timeUs. The list must be sorted by
   * startUs, which addSortedCue maintains. With starts [0, 100, 200], timeUs=100 gives 2 and timeUs=250
   * gives 3.
   */
  fun findCueIndex(timeUs: Long): Int {
    var i = 0
    while (i < (target as ArrayList<TimedCues>).size) {
      if (timeUs < (target as ArrayList<TimedCues>)[i].startUs) {
        return i
      }
      i++
    }
    return (target as ArrayList<TimedCues>).size
  }

  /**
   * Returns the next time after timeUs at which the visible cues change. That is the next start, or
   * the previous group's end if that end comes between timeUs and the next start. Example: groups
   * (0 to 50) and (100, no end): timeUs=10 gives 50, timeUs=60 gives 100. Long.MIN_VALUE means no
   * later change.
   */
  override fun getNextCueStartUs(timeUs: Long): Long {
    if ((target as ArrayList<TimedCues>).isEmpty()) {
      return Long.MIN_VALUE
    }
    if (timeUs < (target as ArrayList<TimedCues>)[0].startUs) {
      return (target as ArrayList<TimedCues>)[0].startUs
    }
    for (index in 1 until (target as ArrayList<TimedCues>).size) {
      val cue: TimedCues = (target as ArrayList<TimedCues>)[index]
      if (timeUs < cue.startUs) {
        val previousCue: TimedCues = (target as ArrayList<TimedCues>)[index - 1]
        // The previous group's end is used only when it is set, falls after timeUs and falls
        // before the next start. An end equal to that start gives the start.
        return if (previousCue.endUs == -9223372036854775807L || previousCue.endUs <= timeUs || previousCue.endUs >= cue.startUs) {
          cue.startUs
        } else {
          previousCue.endUs
        }
      }
    }
    // Past the last start, the only change left is the last group's end.
    val lastCue = (target as ArrayList<*>)[(target as ArrayList<*>).size - 1] as TimedCues
    if (lastCue.endUs != -9223372036854775807L && timeUs < lastCue.endUs) {
      return lastCue.endUs
    }
    return Long.MIN_VALUE
  }

  /**
   * Uses the last group starting at or before timeUs. It is empty once its end has passed: with a
   * group from 0 to 50, timeUs=60 gives an empty list.
   */
  override fun getCuesAt(timeUs: Long): FrozenList<Cue> {
    val cueIndex = this.findCueIndex(timeUs)
    // An index of 0 means no group has started by timeUs.
    if (cueIndex == 0) {
      return ArrayFrozenList.EMPTY as FrozenList<Cue>
    }
    val listOfCues = target as ArrayList<TimedCues>
    // Returns the group's own cue list, not a copy.
    return if (listOfCues[cueIndex - 1].endUs != -9223372036854775807L && timeUs >= listOfCues[cueIndex - 1].endUs) ArrayFrozenList.EMPTY as FrozenList<Cue> else listOfCues[cueIndex - 1].cues
  }

  /**
   * Removes every group starting at or before timeUs, including one still active at timeUs.
   */
  override fun removeCuesBefore(timeUs: Long) {
    val cueIndex = this.findCueIndex(timeUs)
    // Clearing the subList view removes those groups from the backing list in place; an index of 0
    // leaves the list unchanged.
    if (cueIndex > 0) {
      (target as ArrayList<*>).subList(0, cueIndex).clear()
    }
  }

  /**
   * Inserts cue after every group whose start is at or before its own start, so equal starts keep
   * arrival order. Returns true when the new cue is the group in effect at currentPositionUs.
   * Example: with starts [0, 100] and position 50, a cue starting at 40 with no end goes to index
   * 1 and returns true. At position 150 the group at 100 already covers that position, so it
   * returns false.
   */
  override fun addSortedCue(cue: TimedCues, currentPositionUs: Long): Boolean {
    // Utils.check rejects a cue whose start is the unset marker.
    Utils.check(cue.startUs != -9223372036854775807L)
    var discard = false
    // Starts as true only when the cue covers currentPositionUs: it has started and has not yet
    // ended.
    if (cue.startUs <= currentPositionUs
        && (cue.endUs == -9223372036854775807L || currentPositionUs < cue.endUs)) {
      discard = true
    }
    val cuesList = target as ArrayList<TimedCues>
    for (i in cuesList.indices.reversed()) {
      if (cue.startUs >= cuesList[i].startUs) {
        cuesList.add(i + 1, cue)
        return discard
      }
      // A later-starting group that has already begun by currentPositionUs hides the new cue.
      if (cuesList[i].startUs <= currentPositionUs) {
        discard = false
      }
    }
    // Reached when the cue starts before every existing group, or when the list is empty.
    cuesList.add(0, cue)
    return discard
  }

  /**
   * Example with groups (0 to 50) and (100, no end): timeUs=10 gives 0, timeUs=60 gives 50,
   * timeUs=100 gives 100. An empty list, or timeUs before the first start, gives the unset marker.
   */
  override fun getNextCueTime(timeUs: Long): Long {
    val cuesList = target as ArrayList<TimedCues>
    if (cuesList.isEmpty() || timeUs < cuesList.get(0).startUs) {
      return -9223372036854775807L
    }

    var i = 1
    while (i < cuesList.size) {
      val startUs = cuesList.get(i).startUs

      // A group starting exactly at timeUs is in effect, so its own start is returned.
      if (timeUs == startUs)
        return startUs
      else if (timeUs < startUs) {
        val cue = cuesList.get(i - 1)
        // The previous group gives its start while it is still active and its end once that end
        // has passed.
        return if (cue.endUs == -9223372036854775807L || cue.endUs > timeUs) {
          cue.startUs
        } else {
          cue.endUs
        }

      }
      i++
    }

    // timeUs is at or after the last start here, and the same rule applies to the last group.
    val lastCue = cuesList[cuesList.size - 1]

    return if (lastCue.endUs == -9223372036854775807L || timeUs < lastCue.endUs) {
      lastCue.startUs
    } else {
      lastCue.endUs
    }
  }

  /**
   * A key listed in METADATA_KEYS_TYPE must carry type code 1 to take a String; an unlisted key
   * accepts any value. target must be a Bundle.
   */
  fun putString(keyStr: String, value: String?) {
    val keys = MediaMetadataCompat.METADATA_KEYS_TYPE
    if (keys.containsKey(keyStr) && keys.getOrDefault(keyStr, null) as Int != 1) {
      throw IllegalArgumentException("The $keyStr key cannot be used to put a String")
    }
    (target as Bundle).putCharSequence(keyStr, value)
  }

  /**
   * Listed keys need type code 2 to take a Bitmap; a null bitmap is stored as-is.
   */
  fun putBitmap(keyStr: String, bitmap: Bitmap?) {
    val keys = MediaMetadataCompat.METADATA_KEYS_TYPE
    if (keys.containsKey(keyStr) && keys.getOrDefault(keyStr, null) as Int != 2) {
      throw IllegalArgumentException("The $keyStr key cannot be used to put a Bitmap")
    }
    (target as Bundle).putParcelable(keyStr, bitmap)
  }

  /**
   * The value comes before the key here. Listed keys need type code 0 to take a long.
   */
  fun putLong(value: Long, keyStr: String) {
    val keys = MediaMetadataCompat.METADATA_KEYS_TYPE
    if (keys.containsKey(keyStr) && keys.getOrDefault(keyStr, null) as Int != 0) {
      throw IllegalArgumentException("The $keyStr key cannot be used to put a long")
    }
    (target as Bundle).putLong(keyStr, value)
  }

  /**
   * Each call asks the held loader by name, and loadClass throws ClassNotFoundException if the
   * loader cannot see the class.
   */
  fun loadConsumerClass(): Class<*> {
    return (target as ClassLoader).loadClass("java.util.function.Consumer")
  }

  /**
   * Reads four bytes in the buffer's order and masks off the sign extension: bytes FF FF FF FF
   * read as -1 and return 4294967295. Advances position by 4.
   */
  fun readUnsignedInt(): Long {
    return (target as ByteBuffer).int.toLong() and 0xffffffffL
  }

  /**
   * Buffer.position throws IllegalArgumentException if the new position passes the limit or is
   * negative.
   */
  fun skipBytes(n: Int) {
    // called through Buffer so the call also links on older runtimes
    (target as ByteBuffer as Buffer).position((target as ByteBuffer).position() + n)
  }

  /**
   * kind=20
   */
  constructor(workDatabase: WorkDatabase) {
    kind = 20
    target = workDatabase
  }

  /**
   * kind=6
   */
  constructor(id: Any?) {
    kind = 6
    target = AtomicInteger(0)
  }

  constructor(value: Any?, kind: Int) {
    this.kind = kind
    target = value
  }

  /**
   * kind=7
   */
  constructor(isCancelled: Boolean) {
    kind = 7
    target = AtomicBoolean(isCancelled)
  }

  /**
   * kind=9
   */
  constructor(buffer: ByteBuffer) {
    kind = 9
    target = buffer
    // This changes the order of the caller's own buffer, so anyone else using it also reads
    // big-endian from then on.
    buffer.order(ByteOrder.BIG_ENDIAN)
  }

  /**
   * kind=10
   */
  constructor(attributes: AudioSpec) {
    kind = 10
    val builder = AudioAttributes.Builder().setContentType(attributes.contentType)
      .setFlags(attributes.flags).setUsage(attributes.usage)
    // Capture policy applies only from API 29 and spatialization only from API 32; on older
    // versions those fields are dropped.
    if (Platform.sdkInt >= 29) {
      Api29Attributes.apply(builder, attributes.capturePolicy)
    }
    if (Platform.sdkInt >= 32) {
      Api32Attributes.apply(builder, attributes.spatialization)
    }
    target = builder.build()
  }

  /**
   * kind=10
   */
  constructor(attributes: AudioSpec, arg1: Int) : this(attributes)

  /**
   * kind=19
   */
  constructor(loader: ClassLoader) {
    kind = 19
    target = loader
  }

  /**
   * kind=27
   */
  constructor(config: HttpSettings) {
    kind = 27
    buildHttpClient(config)
  }

  // Sets up the interceptors and the OkHttp client of a new HTTP holder kept in target.
  private fun buildHttpClient(config: HttpSettings) {
    // target holds this object, not the OkHttp client, which is stored on it at the end.
    val interceptorChain = com.huawei.location.lite.common.http.a_2(config)
    target = interceptorChain

    // No interceptors are added unless b is set. When it is, CommonInterceptor goes first, then
    // ExtraInterceptor if d is set, then CommonInterceptor(0) if c is set.
    if (interceptorChain.b) {
      val interceptors = interceptorChain.a
      interceptors.add(CommonInterceptor())
      if (interceptorChain.d) {
        interceptors.add(ExtraInterceptor())
      }
      if (interceptorChain.c) {
        interceptors.add(CommonInterceptor(0))
      }
    }
    val timeoutMs = 30000L
    Logger.ensureInit()
    val client_builder = OkHttpClient.Builder()
    // The pool comes from a static field shared by every client built here; a null pool throws
    // before any timeout or protocol is set.
    val pool: ConnectionPool = com.huawei.location.lite.common.http.a_2.g
      ?: throw NullPointerException("connectionPool == null")
    client_builder.connectionPool(pool)
    // OkHttp will not retry failed connections by itself.
    client_builder.retryOnConnectionFailure(false)
    val pref_protos: List<Protocol?> = Collections.unmodifiableList(
      Arrays.asList(
        Protocol.HTTP_2,
        Protocol.HTTP_1_1
      )
    )
    val protos: MutableList<Protocol?> = ArrayList<Protocol?>(pref_protos)
    // With the fixed list [HTTP_2, HTTP_1_1], every check below passes: HTTP_1_1 is present, and
    // neither H2_PRIOR_KNOWLEDGE, HTTP_1_0 nor null is.
    if (protos.contains(Protocol.H2_PRIOR_KNOWLEDGE) || protos.contains(Protocol.HTTP_1_1)) {
    } else {
      throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protos")
    }

    if (protos.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protos.size > 1) {
      throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protos")
    }

    if (protos.contains(Protocol.HTTP_1_0)) {
      throw IllegalArgumentException("protocols must not contain http/1.0: $protos")
    }

    if (protos.contains(null)) {
      throw IllegalArgumentException("protocols must not contain null")
    }

    protos.remove(Protocol.SPDY_3)

    // The builder receives an unmodifiable view of the list.
    client_builder.protocols(Collections.unmodifiableList(protos))
    // All three durations are 30000 ms (30 s); the builder rejects negative or out-of-range values.
    client_builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    client_builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    client_builder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    // Stores the built client on the object that target refers to.
    interceptorChain.f = client_builder.build()
  }
}
