/*
 * Packs four untyped slots that each role casts to its own types, so one class serves as an async
 * call queue, a weighted candidate picker, a forwarder of media load events, a builder of an h_2
 * and a JSON writer. The int constructor picks the setup: kind 8 gives the deques for the call
 * queue, and kind 10 gives the maps and Random the picker needs. In the call role, calls move from
 * second to third in startReadyCalls and leave third through finished, which starts more calls.
 * Calling a method meant for one role on an instance set up for another fails with
 * ClassCastException.
 */
package app.network

import B1.B_2
import B1.I_2
import B1.J_2
import B1.i_2
import B1.s_2
import B1.x_2
import C.q_2
import E.A_2
import E.h_2
import android.os.SystemClock
import android.util.Base64
import android.util.JsonWriter
import android.util.Pair
import android.util.SparseArray
import c7.d_2
import comparators.IndexedComparator
import j5.e_2
import j5.f_2
import java.io.IOException
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Random
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import u1.c_2

/**
 * Holds four values whose meaning depends on the role the instance serves:
 * call dispatcher, media event forwarder, output config builder,
 * weighted candidate selector or JSON request writer.
 */
class RequestDispatcher : J_2, c_2, e_2 {

    /**
     * Holds, depending on role, the lazily built ThreadPoolExecutor for calls, the expiry map
     * keyed by candidate b, the child id passed to the media source, the surface for build, or the
     * uri string for v.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the deque of waiting calls, the expiry map keyed by candidate c, the current I_2 event
     * dispatcher that prepareWindow may replace, the sharedSurfaces list, or the verb string.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the deque of running calls (capped at 64), the cache from a priority group to its
     * chosen candidate, a second I_2 dispatcher, the surfaceGroupId, or the header map written by
     * f_2.e.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds a deque whose size is only read, the Random for weighted picks, the i_2 media source
     * used for id and time mapping, the dynamicRange, or the request body bytes.
     */
    @JvmField
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 8 leaves first null so the executor is created on first use; kind 10 starts with empty
     * expiry maps, so every candidate is available; any other value fills all four slots with g0
     * objects and a SparseArray.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                second = ArrayDeque<Any?>()
                third = ArrayDeque<Any?>()
                fourth = ArrayDeque<Any?>()
            }
            10 -> {
                val random = Random()
                third = HashMap<Any?, Any?>()
                fourth = random
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            else -> {
                first = g0.e_2<Any?>(0)
                second = SparseArray<Any?>()
                third = g0.g_2<Any?>()
                fourth = g0.e_2<Any?>(0)
            }
        }
    }

    constructor()

    /**
     * Purges stale entries from both expiry maps, then keeps a candidate only if its b is not in
     * first and its c is not in second. Example: with first holding key "x" until 2000 and now at
     * 1500, a candidate with b "x" is dropped; at now 2000 the entry is purged and the candidate
     * returns.
     */
    fun filterAvailable(list: List<*>): ArrayList<t1.b_2> {
        // Map values must be times on this same since-boot clock, since removeExpired compares
        // them directly against it.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val byKey = first as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, byKey)
        val byPriority = second as HashMap<Any?, Any?>
        removeExpired(elapsedRealtime, byPriority)
        val available = ArrayList<t1.b_2>()
        for (i in 0 until list.size) {
            val candidate = list[i] as t1.b_2
            if (!byKey.containsKey(candidate.b) && !byPriority.containsKey(candidate.c)) {
                available.add(candidate)
            }
        }
        return available
    }

    /**
     * Gathers the name of every null property before failing, so one exception lists them all:
     * with first and fourth null the message ends " surface dynamicRange". Non-null values of the
     * wrong type still fail in the casts below.
     */
    fun build(): h_2 {
        var missing = if (first == null) " surface" else ""
        if (second == null) {
            missing = missing + " sharedSurfaces"
        }
        if (third == null) {
            missing = missing + " surfaceGroupId"
        }
        if (fourth == null) {
            missing = missing + " dynamicRange"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return h_2(first as A_2, second as List<*>, third as Int, fourth as q_2)
    }

    /**
     * Forwards a load event only when prepareWindow maps the period, sending it with adjusted
     * times to the dispatcher prepareWindow left in second; the other event overrides below follow
     * the same pattern.
     */
    override fun c(i: Int, periodId: B_2?, loadInfo: s_2, loadData: x_2) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).d(loadInfo, adjustMediaLoadData(loadData, periodId))
        }
    }

    override fun d(i: Int, periodId: B_2?, loadInfo: s_2, loadData: x_2) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).f(loadInfo, adjustMediaLoadData(loadData, periodId))
        }
    }

    /**
     * A call that is not in deque raises AssertionError. startReadyCalls runs after the lock is
     * released so the freed slot can be filled.
     */
    fun finishCall(deque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!deque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        startReadyCalls()
    }

    /**
     * Undoes the increment of the call's counter c made when startReadyCalls promoted it, then
     * frees its place in the running deque third.
     */
    fun finished(call: id.e_2) {
        call.c.decrementAndGet()
        finishCall(third as ArrayDeque<Any?>, call)
    }

    /**
     * Returns false, dropping the event, when a non-null periodId has no mapping through fourth.t;
     * a null periodId passes with a null mapped id. Each dispatcher is rebuilt only when its
     * window index differs or l1.q_2.a rejects its stored id against the mapped one, so a run of
     * events for one window reuses them.
     */
    fun prepareWindow(i: Int, periodId: B_2?): Boolean {
        val childId = first
        val mediaSource = fourth as i_2
        val mappedId: B_2?
        if (periodId != null) {
            mappedId = mediaSource.t(childId, periodId)
            if (mappedId == null) {
                return false
            }
        } else {
            mappedId = null
        }
        val windowIndex = mediaSource.v(childId, i)
        val eventDispatcher = second as I_2
        if (eventDispatcher.a != windowIndex || !l1.q_2.a(eventDispatcher.b, mappedId)) {
            second = I_2(mediaSource.c.c, windowIndex, mappedId)
        }
        val drmDispatcher = third as I_2
        if (drmDispatcher.a != windowIndex || !l1.q_2.a(drmDispatcher.b, mappedId)) {
            third = I_2(mediaSource.d.c, windowIndex, mappedId)
        }
        return true
    }

    /**
     * Maps start f and end g through fourth.u for the child id; if neither changes the same object
     * is returned, otherwise a copy keeping fields a to e with the new times.
     */
    fun adjustMediaLoadData(loadData: x_2, periodId: B_2?): x_2 {
        val mediaSource = fourth as i_2
        val childId = first
        val startTime = loadData.f
        val adjustedStart = mediaSource.u(childId, startTime)
        val endTime = loadData.g
        val adjustedEnd = mediaSource.u(childId, endTime)
        if (adjustedStart == startTime && adjustedEnd == endTime) {
            return loadData
        }
        return x_2(loadData.a, loadData.b, loadData.c, loadData.d, loadData.e, adjustedStart, adjustedEnd)
    }

    /**
     * Promotes waiting calls under the lock, then submits them outside it so executor work does
     * not run while holding the dispatcher monitor.
     */
    fun startReadyCalls() {
        val sharedInstance = fd.h_2.a_4
        val executable = ArrayList<id.e_2>()
        synchronized(this) {
            val iterator = (second as ArrayDeque<Any?>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next() as id.e_2
                // Reaching 64 running calls ends the scan with break, so later waiting calls keep
                // their order; with 63 running, at most one call is promoted.
                if ((third as ArrayDeque<Any?>).size >= 64) {
                    break
                }
                // Calls whose counter c is already 5 or more stay in second and are reconsidered
                // on the next run, which finished triggers.
                if (asyncCall.c.get() < 5) {
                    iterator.remove()
                    asyncCall.c.incrementAndGet()
                    executable.add(asyncCall)
                    (third as ArrayDeque<Any?>).add(asyncCall)
                }
            }
            synchronized(this) {
                (third as ArrayDeque<Any?>).size
                (fourth as ArrayDeque<Any?>).size
            }
        }
        val size = executable.size
        for (i in 0 until size) {
            val asyncCall = executable[i]
            // Created under the lock so only one pool exists: no core threads, unbounded maximum,
            // 60-second idle timeout, and a SynchronousQueue that hands each task straight to a
            // thread.
            val executor = synchronized(this) {
                if (first == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val name = fd.h_2.c + " Dispatcher"
                    val threadFactory = fd.g_2(name, false)
                    first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                first as ThreadPoolExecutor
            }
            val realCall = asyncCall.d
            val dispatcher = realCall.b.a_4
            val currentShared = fd.h_2.a_4
            try {
                try {
                    // On success continue skips the finished call below, so the call keeps its
                    // running slot after submission.
                    executor.execute(asyncCall)
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call gets an InterruptedIOException with the rejection as its
                    // cause, is told through realCall.h and asyncCall.b.s, then falls through to
                    // finished so its slot and counter are released.
                    val rejected = InterruptedIOException("executor rejected")
                    rejected.initCause(e)
                    realCall.h(rejected)
                    asyncCall.b.s(realCall, rejected)
                }
            } catch (e: Throwable) {
                realCall.b.a_4.finished(asyncCall)
                throw e
            }
            realCall.b.a_4.finished(asyncCall)
        }
    }

    /**
     * Fewer than two available candidates go to d_2.j; otherwise the leading run of the sorted
     * list that shares the first candidate's c forms a group of (b, d) pairs, and a lone leader is
     * returned directly.
     */
    fun selectCandidate(list: List<*>): t1.b_2? {
        val available = filterAvailable(list)
        if (available.size < 2) {
            return d_2.j(available, null) as t1.b_2?
        }
        Collections.sort(available, IndexedComparator(21))
        val group = ArrayList<Pair<String, Int>>()
        var pick = 0
        val priority = available[0].c
        var scan = 0
        while (scan < available.size) {
            val candidate = available[scan]
            if (priority == candidate.c) {
                val weight = candidate.d
                val key = candidate.b
                group.add(Pair(key, weight))
                scan++
                continue
            }
            if (group.size == 1) {
                return available[0]
            }
            break
        }
        // The cache is keyed by the group list, which compares its pairs by content, so the same
        // leading group gets the same choice on later calls without drawing again.
        val cache = third as HashMap<Any?, Any?>
        var chosen = cache[group] as t1.b_2?
        if (chosen == null) {
            val sameGroup = available.subList(0, group.size)
            var totalWeight = 0
            for (j in 0 until sameGroup.size) {
                totalWeight += sameGroup[j].d
            }
            // Weighted draw: with weights 3 and 1 the total is 4 and target is 0 to 3; targets 0
            // to 2 stop at the first candidate and 3 at the second. nextInt throws
            // IllegalArgumentException when the weights sum to zero or less.
            val target = (fourth as Random).nextInt(totalWeight)
            var cumulative = 0
            while (true) {
                if (pick >= sameGroup.size) {
                    chosen = d_2.k(sameGroup) as t1.b_2
                    break
                }
                chosen = sameGroup[pick]
                cumulative += chosen.d
                if (target < cumulative) {
                    break
                }
                pick++
            }
            cache[group] = chosen
            return chosen
        }
        return chosen
    }

    override fun m(i: Int, periodId: B_2?, loadInfo: s_2, loadData: x_2) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).k(loadInfo, adjustMediaLoadData(loadData, periodId))
        }
    }

    override fun q(i: Int, periodId: B_2?, loadData: x_2) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).b(adjustMediaLoadData(loadData, periodId))
        }
    }

    override fun s(i: Int, periodId: B_2?, loadData: x_2) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).l(adjustMediaLoadData(loadData, periodId))
        }
    }

    override fun t(i: Int, periodId: B_2?, loadInfo: s_2, loadData: x_2, e: IOException, canceled: Boolean) {
        if (prepareWindow(i, periodId)) {
            (second as I_2).i(loadInfo, adjustMediaLoadData(loadData, periodId), e, canceled)
        }
    }

    /**
     * Writes a "params" object holding "firstline" with uri and verb, then the headers through
     * f_2.e, then an optional body; because it starts with name(), the writer must already be
     * inside an object.
     */
    @Throws(IOException::class)
    override fun v(writer: JsonWriter) {
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(first as String?)
        writer.name("verb").value(second as String?)
        writer.endObject()
        f_2.e(writer, third as Map<*, *>?)
        val body = fourth as ByteArray?
        if (body != null) {
            // Flag 0 is Base64.DEFAULT, which wraps lines; a null body omits the field entirely.
            writer.name("body").value(Base64.encodeToString(body, 0))
        }
        writer.endObject()
    }

    companion object {
        /** Removes every entry whose time value is not after [now]. */
        @JvmStatic
        fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
            // Keys are collected first and removed in a second pass, because removing from a
            // HashMap while iterating its entries throws ConcurrentModificationException; every
            // value must be a Long or the cast fails.
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= now) {
                    expired.add(entry.key)
                }
            }
            for (i in 0 until expired.size) {
                map.remove(expired[i])
            }
        }
    }
}
