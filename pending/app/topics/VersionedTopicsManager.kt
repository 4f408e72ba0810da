/*
 * Builds the GetTopicsRequest by apiVersion. Version 1 creates it through TopicsRequestBuilders
 * and copies request.a into setShouldRecordObservation; any other version uses the inherited w.
 */
package app.topics

import J2.a
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import app.measurement.TopicsRequestBuilders

class VersionedTopicsManager(manager: TopicsManager,
                             val apiVersion: Int
) : TopicsManagerImplCommon(manager) {
    override fun w(request: a): GetTopicsRequest {
        return when (apiVersion) {
            1 -> TopicsRequestBuilders.toTopicsBuilder(TopicsRequestBuilders.createBuilder())
                .setShouldRecordObservation(request.a).build()

            else -> super.w(request)
        }
    }
}
