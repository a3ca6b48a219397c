/*
 * Static helpers for Java callers, exposed through @JvmStatic and @JvmField. Billing helpers turn
 * response codes and JSON purchase records into result and Purchase objects, and product inputs
 * into SessionInfo lists. Media helpers read header fields through a BitReader, write a fixed
 * seven-byte header, walk file boxes by peeking only, and derive packet durations and codec data.
 * Check helpers validate indexes, floats and nulls, build messages with formatTemplate and
 * lenientToString, and report through Failures, Checks or IndexOutOfBoundsException. The only
 * shared data are read-only fields, and parseAc3Header is the one reader of frequencyTable.
 */
package unnamed

import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Objects
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONObject

/** Java calls these as Utils.x, and PreconditionsUtil extends Utils. */
open class Utils {
companion object {

/**
 * Indexed by the 4-bit field that parseAc3Header reads. There are 14 entries, so indexes 0 to 13
 * are valid, and parseAc3Header only reads an entry after checking the index.
 */
@JvmField
val frequencyTable = intArrayOf(2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048)

@JvmField
val NONE = NamedSymbol("NONE", 4)

@JvmField
val PENDING = NamedSymbol("PENDING", 4)

@JvmField
val sharedTask = IndexedTask(19)

@JvmField
val sharedCallback = IndexedCallback(10)

/**
 * actions is handed to ForEachAction together with list, and whatever it holds once runner.run
 * returns is invoked in order. Each element must be a suspend function, or the cast throws
 * ClassCastException outside the try.
 */
@JvmStatic
suspend fun collectSuspending(list: List<*>, runner: SuspendRunner) {
    val actions = ArrayList<Any?>()
    val collectAction = ForEachAction(list, actions, null)
    runner.run(collectAction)

    // Runs every action; the first failure is rethrown with the later ones attached as suppressed.
    val holder = ResultHolder()
    for (element in actions) {
        val action = element as (suspend () -> Any?)
        try {
            action()
        } catch (e: Throwable) {
            if (holder.value == null) {
                holder.value = e
            } else {
                (holder.value as Throwable).addSuppressed(e)
            }
        }
    }
    val error = holder.value as Throwable?
    if (error != null) {
        throw error
    }
}

/**
 * Returns null only when the file does not exist. Lines are appended without separators, so
 * "a\nb\n" comes back as "ab". An IOException part way through keeps the text read so far.
 */
@JvmStatic
fun readFileText(parent: String, child: String): String? {
    val builder = StringBuilder()
    var reader: BufferedReader? = null
    try {
        val file = File(parent, child)
        if (!file.exists()) {
            return null
        }
        reader = BufferedReader(InputStreamReader(
            FileInputStream(file),
            "UTF-8"
        ))

        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
        }
    } catch (e: IOException) {
        // return what was read so far
    } finally {
        // A failure while closing is swallowed, so it never replaces the text being returned.
        try {
            reader?.close()
        } catch (ignored: Throwable) {
        }
    }

    return builder.toString()
}

/**
 * A null handler gives null instead of a proxy. Proxy.newProxyInstance needs c to be an interface,
 * and the proxy is defined in the class loader that loaded this code, taken from an anonymous
 * object.
 */
@JvmStatic
fun createProxy(c: Class<*>, handler: InvocationHandler?): Any? {
    if (handler == null) {
        return null
    }
    return c.cast(Proxy.newProxyInstance(object {}.javaClass.classLoader, arrayOf(c), handler))
}

/**
 * NaN is checked before infinity, and s names the value in the message, so "scale" gives "scale
 * must not be NaN". Both cases return after reporting.
 */
@JvmStatic
fun checkFiniteFloat(f: Float, s: String) {
    if (java.lang.Float.isNaN(f)) {
        Failures.illegalArgument(s + " must not be NaN")
        return
    }
    if (java.lang.Float.isInfinite(f)) {
        Failures.illegalArgument(s + " must not be infinite")
        return
    }
}

@JvmStatic
fun checkNotNull(o: Any?, s: String) {
    if (o != null) {
        return
    }
    Checks.reportNull(s)
}

/**
 * Only the listed codes get their own constant. Codes such as 6, 9, 10 and 11 fall through to
 * ERROR, while 12 maps to NETWORK_ERROR. The debug message and detail code pass through unchanged.
 */
@JvmStatic
fun mapResponseCode(response: BillingResponse): BillingResult {

    val responseCode = when(response.responseCode) {
        -2 -> ResponseCode.FEATURE_NOT_SUPPORTED
        -1 -> ResponseCode.SERVICE_DISCONNECTED
        0 -> ResponseCode.OK
        1 -> ResponseCode.USER_CANCELED
        2 -> ResponseCode.SERVICE_UNAVAILABLE
        3 -> ResponseCode.BILLING_UNAVAILABLE
        4 -> ResponseCode.ITEM_UNAVAILABLE
        5 -> ResponseCode.DEVELOPER_ERROR
        7 -> ResponseCode.ITEM_ALREADY_OWNED
        8 -> ResponseCode.ITEM_NOT_OWNED
        12 -> ResponseCode.NETWORK_ERROR
        else -> ResponseCode.ERROR
    }

    return BillingResult(
        responseCode,
        response.debugMessage,
        response.detailCode
    )
}

/**
 * A null list gives an empty list. Otherwise one Purchase is built per record, in input order.
 */
@JvmStatic
fun parsePurchases(list: List<PurchaseRecord>?): List<Purchase> {
    if (list == null) {
        return emptyList()
    }

    val purchases = ArrayList<Purchase>(list.size)
    for (record in list) {
        val json = record.json

        val s = json.optString("obfuscatedAccountId")
        val s1 = json.optString("obfuscatedProfileId")
        val accountIds = if (s == null && s1 == null) null else AccountIds(s, s1)
        val obfuscatedIds = if (accountIds != null) ObfuscatedIds(accountIds.accountId, accountIds.profileId) else null

        // The pending update is built only when a "pendingPurchaseUpdate" object exists. Its
        // product ids come from its own array, and its token comes from its "purchaseToken".
        val pendingJson = json.optJSONObject("pendingPurchaseUpdate")
        val wrapper = if (pendingJson == null) null else JsonWrapper(11, pendingJson)
        val pendingPurchaseUpdate = if (wrapper != null) {
            val updateJson = wrapper.value as JSONObject
            val productIds = ArrayList<String>()

            if (updateJson.has("productIds")) {
                val optJSONArray = updateJson.optJSONArray("productIds")
                if (optJSONArray != null) {
                    for (index in 0 until optJSONArray.length()) {
                        productIds.add(optJSONArray.optString(index))
                    }
                }
            }

            val token = updateJson.optString("purchaseToken")
            PendingPurchaseUpdate(Objects.requireNonNull(token), productIds)
        } else {
            null
        }

        // An empty orderId is stored as null.
        val orderId = json
            .optString("orderId")
            .takeIf { !TextUtils.isEmpty(it) }

        val packageName = json.optString("packageName")
        val purchaseTime = json.optLong("purchaseTime")
        // A "token" value wins; "purchaseToken" is used only when "token" is absent.
        val purchaseToken = json.optString("token", json.optString("purchaseToken"))
        val signature = record.signature

        // A "productIds" array takes precedence over a single "productId". With neither key, the
        // list stays empty.
        val productIds = ArrayList<String>()
        when {
            json.has("productIds") -> {
                val array = json.optJSONArray("productIds")
                if (array != null) {
                    for (index in 0 until array.length()) {
                        productIds.add(array.optString(index))
                    }
                }
            }

            json.has("productId") -> {
                val productId = json.optString("productId")
                productIds.add(productId)
            }
        }

        val autoRenewing = json.optBoolean("autoRenewing")
        val originalJson = record.originalJson
        val developerPayload = json.optString("developerPayload")
        // A missing "acknowledged" counts as true, and a missing "quantity" counts as 1.
        val acknowledged = json.optBoolean("acknowledged", true)

        val quantity = json.optInt("quantity", 1)
        // A raw purchase state of 4 means pending; anything else counts as purchased.
        val stateCode = if (json.optInt("purchaseState", 1) != 4) 1 else 2
        // A missing purchaseState defaults to 1, which gives stateCode 1 and so PURCHASED.
        val purchaseState = when (stateCode) {
            1 -> PurchaseState.PURCHASED
            2 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED
        }

        val purchase = Purchase(
            orderId, packageName, purchaseTime, purchaseToken, signature, productIds,
            autoRenewing, originalJson, developerPayload, acknowledged, quantity.toLong(),
            purchaseState, obfuscatedIds, pendingPurchaseUpdate
        )

        purchases.add(purchase)
    }
    return purchases
}

@JvmStatic
fun writeSyncHeader(value: Int, buffer: ParsableByteArray) {
    buffer.reset(7)
    val data = buffer.data
    data[0] = -84
    data[1] = 64
    data[2] = -1
    data[3] = -1
    data[4] = ((value shr 16) and 255).toByte()
    data[5] = ((value shr 8) and 255).toByte()
    data[6] = (value and 255).toByte()
}

/**
 * A size field of 65535 escapes to a 24-bit size and a 7-byte header; otherwise the header is 4
 * bytes. The header length is added to the size, plus 2 more when the sync word is 44097. Example:
 * size 100 with sync 44097 gives 100 + 4 + 2 = 106.
 */
@JvmStatic
fun parseAc3Header(reader: BitReader): AudioFormat {
    val syncWord = reader.readBits(16)
    val headerLength: Int
    var frameSize = reader.readBits(16)
    if (frameSize == 65535) {
        frameSize = reader.readBits(24)
        headerLength = 7
    } else {
        headerLength = 4
    }

    frameSize += headerLength
    if (syncWord == 44097) {
        frameSize += 2
    }
    // A 2-bit value of 3 is followed by further 2-bit groups, which are read for as long as the
    // flag bit after each group is set.
    if (reader.readBits(2) == 3) {
        do {
            reader.readBits(2)
        } while (reader.readBit())
    }
    val frameCounter = reader.readBits(10)
    if (reader.readBit() && reader.readBits(3) > 0) {
        reader.skipBits(2)
    }
    val sampleRate = if (reader.readBit()) 48000 else 44100
    val tableIndex = reader.readBits(4)
    var sampleRateFallback: Int
    // At 44100 only index 13 yields a table value. Any other index, or any index of 14 or more at
    // 48000, leaves the value at 0.
    if (sampleRate == 44100 && tableIndex == 13) {
        sampleRateFallback = frequencyTable[tableIndex]
    } else if (sampleRate == 48000 && tableIndex < 14) {
        sampleRateFallback = frequencyTable[tableIndex]
        // Some table entries are one larger on certain frames of the five-frame cycle.
        when (frameCounter % 5) {
            // Example: counter 6 gives 6 % 5 = 1, so index 3 yields 1601 + 1 = 1602. A counter of
            // 10 gives 0, so the table value is used unchanged.
            1, 3 -> if (tableIndex == 3 || tableIndex == 8) sampleRateFallback++
            2 -> if (tableIndex == 8 || tableIndex == 11) sampleRateFallback++
            4 -> if (tableIndex == 3 || tableIndex == 8 || tableIndex == 11) sampleRateFallback++
        }
    } else {
        sampleRateFallback = 0
    }
    return AudioFormat(sampleRate, frameSize, sampleRateFallback, false)
}

@Throws(ParserException::class)
@JvmStatic
fun readBitstreamInfo(reader: BitReader, config: AudioConfig) {
    val id = reader.readBits(5)
    reader.skipBits(2)

    if (reader.readBit()) { reader.skipBits(5) }
    if (id in 7..10) { reader.skipBit() }

    if (reader.readBit()) {
        val center = reader.readBits(3)
        if (config.selectedId == -1 && id in 0..15 && (center == 0 || center == 1)) {
            config.selectedId = id
        }
        if (reader.readBit()) { skipLanguageTag(reader) }
    }
}

@Throws(ParserException::class)
@JvmStatic
fun readSubstreamInfo(reader: BitReader, config: AudioConfig) {
    reader.skipBits(2)
    val substreamActive = reader.readBit()
    val nplanes = reader.readBits(8)
    repeat(nplanes) {
        reader.skipBits(2)
        if (reader.readBit()) { reader.skipBits(5) }
        if (substreamActive) reader.skipBits(24)
        else {
            if (reader.readBit()) {
                if (!reader.readBit()) { reader.skipBits(4) }
                config.elementCount = 1 + reader.readBits(6)
            }
            reader.skipBits(4)
        }
    }
    if (reader.readBit()) {
        reader.skipBits(3)
        if (reader.readBit()) { skipLanguageTag(reader) }
    }
}

@Throws(ParserException::class)
@JvmStatic
fun skipLanguageTag(reader: BitReader) {
    val tagBytes = reader.readBits(6)
    if (tagBytes < 2 || tagBytes > 42) { throw ParserException.create(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", tagBytes)) }
    reader.skipBits(8 * tagBytes)
}

/**
 * Walks boxes by peeking. Each header holds a 32-bit size and a type, and a size of 1 means a
 * 64-bit size follows in a 16-byte header. The first box must be 'ftyp' with at least 8 payload
 * bytes starting with 'heic'. Without searchFurther the method returns true right there. With it,
 * the scan skips the rest of that box and each later box until one has type 'mpvd'. A failed peek,
 * or a size smaller than its header, gives false.
 */
@JvmStatic
fun seekMoovAtom(input: ExtractorInput, searchFurther: Boolean): Boolean {
    val buffer = ParsableByteArray(16)

    var first = true
    while (true) {
        buffer.reset(8)
        if (!input.peekFully(buffer.data, 0, 8, true)) return false

        var size = buffer.readUnsignedInt()
        val type = buffer.readInt()

        val headerSize: Int
        if (size == 1L) {
            if (!input.peekFully(buffer.data, 8, 8, true)) return false
            size = buffer.readLong()
            headerSize = 16
        } else {
            headerSize = 8
        }
        if (size < headerSize) return false

        var payloadSize = (size - headerSize).toInt()
        if (first) {
            // 'ftyp'
            if (type != 1718909296 || payloadSize < 8) return false

            buffer.reset(4)
            input.peekFully(buffer.data, 0, 4, false)
            // 'heic'
            if (buffer.readInt() != 1751476579) return false
            if (searchFurther) {
                // The 4 brand bytes were already peeked, so only the remainder is skipped.
                // Example: a 24-byte box has a 16-byte payload, of which 12 bytes are skipped.
                payloadSize -= 4
                input.advancePeekPosition(payloadSize, false)
                first = false
                continue
            }
        } else if (type != 1836086884) { // 'mpvd'
            if (payloadSize != 0) input.advancePeekPosition(payloadSize, false)
            continue
        }
        return true
    }
}

/**
 * Ordinal 0 maps to "inapp" and 1 to "subs"; any other ordinal throws
 * NoWhenBranchMatchedException. A null product id is reported and gives null, discarding the
 * entries built so far.
 */
@JvmStatic
fun toProductList(list: List<ProductInput>): ArrayList<SessionInfo>? {
    val requests = ArrayList<SessionInfo>(list.size)
    for (inp in list) {
        val zi = ProductBuilder()
        zi.productId = inp.productId
        zi.productType = when (inp.type.ordinal) {
            0 -> "inapp"
            1 -> "subs"
            else -> throw NoWhenBranchMatchedException()
        }

        if ("first_party" == zi.productType) {
            Failures.illegalArgument("Serialized doc id must be provided for first party products.")
            return null
        }
        if (zi.productId == null) {
            Failures.illegalArgument("Product id must be provided.")
            return null
        }
        requests.add(SessionInfo(zi))
    }
    return requests
}


/** Substitutes each {@code %s} in {@code template} with an argument. These are matched by position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than placeholders, they are appended to the end of the message in square braces. */
@JvmStatic
fun formatTemplate(template: String, vararg args: Any?): String {
    // Reserves room for about 16 characters per argument. Placeholders that find no argument stay
    // literal, so ("%s (%s)", "a") gives "a (%s)", while ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(lenientToString(args[i]))
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)

    if (i < args.size) {
        builder.append(" [")
        builder.append(lenientToString(args[i++]))
        while (i < args.size) {
            builder.append(", ")
            builder.append(lenientToString(args[i++]))
        }
        builder.append(']')
    }

    return builder.toString()
}

@JvmStatic
fun lenientToString(o: Any?): String {
    if (o == null) {
        return "null"
    }

    return try {
        o.toString()
    } catch (e: Exception) {
        val objectToString: String = o.javaClass.name + '@' + java.lang.Integer.toHexString(System.identityHashCode(o))

        Logger.getLogger("com.google.common.base.Strings")
            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for $objectToString", e)

        "<${objectToString} threw ${e.javaClass.name}>"
    }
}

@JvmStatic
fun buildCodecSpecificData(bs: ByteArray): ArrayList<ByteArray> {
    // 16-bit little-endian value at offset 10, converted to nanoseconds at 48 kHz.
    val value = ((bs[11].toInt() and 0xff) shl 8 or (bs[10].toInt() and 0xff)).toLong()
    // The list holds the input array itself, then the derived value, then the constant 80000000,
    // each long as 8 bytes in native order. Example: bytes 0x38 and 0x01 give 312, and 312 *
    // 1000000000 / 48000 = 6500000. The input needs at least 12 bytes.
    val list = ArrayList<ByteArray>(3)
    list.add(bs)
    list.add(
        ByteBuffer.allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(value * 1000000000L / 48000L)
            .array()
    )
    list.add(
        ByteBuffer.allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(80000000L)
            .array()
    )
    return list
}

@JvmStatic
fun checkElementIndex(index: Int, size: Int) {
    // A negative size goes to Failures.illegalArgument and returns instead of throwing
    // IndexOutOfBoundsException.
    if (index < 0 || index >= size) {
        // A negative index is checked before the size, so index -1 with size -2 still reports
        // "index (-1) must not be negative". Index 5 with size 3 reports "must be less than size
        // (3)".
        val desc = if (index < 0) formatTemplate("%s (%s) must not be negative",
            "index",
            index
        )
        else if (size >= 0) formatTemplate("%s (%s) must be less than size (%s)",
            "index",
            index,
            size
        )
        else {
            Failures.illegalArgument(TextFormatter.join("negative size: ", size))
            return
        }
        throw IndexOutOfBoundsException(desc)
    }
}

@JvmStatic
fun compareAndSet(updater: AtomicReferenceFieldUpdater<StateHolder, Any?>, target: StateHolder, expected: Any?, update: Any?): Boolean {
    // Retries while the field still holds expected by reference, so a failed swap that left the
    // value unchanged is tried again. Returns false once another value is present.
    do {
        if (updater.compareAndSet(target, expected, update)) {
            return true
        }
    } while (updater.get(target) === expected || updater.get(target) === expected)
    return false
}

@Throws(IOException::class)
@JvmStatic
fun seekVideoBox(source: PeekSource, searchFurther: Boolean): Boolean {
    val cursor = ByteCursor(16)

    var first = true
    while (true) {
        cursor.resetTo(8)
        if (!source.peekBytes(cursor.bytes, 0, 8, true)) return false

        var size = cursor.readUInt32()
        val type = cursor.readInt32()

        val headerSize: Int
        if (size == 1L) {
            if (!source.peekBytes(cursor.bytes, 8, 8, true)) return false
            size = cursor.readInt64()
            headerSize = 16
        } else {
            headerSize = 8
        }
        if (size < headerSize) break

        var payloadSize = (size - headerSize).toInt()
        if (first) {
            // 'ftyp'
            if (type != 1718909296 || payloadSize < 8) return false

            cursor.resetTo(4)
            source.peekInto(0, cursor.bytes, 4)
            // 'heic'
            if (cursor.readInt32() != 1751476579) return false
            if (!searchFurther) return true
            payloadSize -= 4
            source.skipPeek(payloadSize)
        } else {
            // 'mpvd'
            if (type == 1836086884) return true
            if (payloadSize != 0) source.skipPeek(payloadSize)
        }
        first = false
    }
    return false
}

@JvmStatic
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Valid means 0 <= start <= end <= size. The message checks start first, then end, and then
    // their order. Example: start 2, end 1, size 5 gives "end index (1) must not be less than
    // start index (2)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) badPositionIndex(start, size, "start index")
            else if (end < 0 || end > size) badPositionIndex(end, size, "end index")
            else formatTemplate("end index (%s) must not be less than start index (%s)", end, start)
        )
    }
}

/** Frame count times per-frame duration, read from the TOC byte and, for frame count code 3, the byte after it. */
@JvmStatic
fun opusPacketDuration(tocValue: Byte, secondByte: Byte): Long {
    val toc = tocValue.toInt() and 0xff
    // Low bits 0 give one frame, 1 or 2 give two frames, and 3 takes the count from the low 6 bits
    // of the second byte, so 0 to 63 frames.
    val frameCount = when (tocValue.toInt() and 3) {
        0 -> 1
        1, 2 -> 2
        else -> secondByte.toInt() and 0x3f
    }
    val configuration = toc shr 3
    val bits = configuration and 3
    // Example: TOC 0x78 has configuration 15, which gives 10000 shl 1 = 20000 for one frame. TOC
    // 0x03 with second byte 5 gives 5 * 10000 = 50000.
    val frameDuration = if (configuration >= 16) 2500 shl bits
        else if (configuration >= 12) 10000 shl (configuration and 1)
        else if (bits == 3) 60000
        else 10000 shl bits
    return frameCount.toLong() * frameDuration
}

/**
 * index == size is allowed. A negative size is reported through Failures.illegalArgument and gives null.
 */
@JvmStatic
fun badPositionIndex(index: Int, size: Int, desc: String): String? {
    return when {
        // A negative index is reported before the size is examined.
        index < 0 -> formatTemplate("%s (%s) must not be negative", desc, index)
        size >= 0 -> formatTemplate("%s (%s) must not be greater than size (%s)", desc, index, size)
        else -> {
            Failures.illegalArgument(TextFormatter.join("negative size: ", size))
            null
        }
    }
}
}
}
