package app.model2

import androidx.work.WorkInfo

/**
 * Work spec id and state
 */
data class IdAndState(
  /**
   * WorkSpec id
   */
   var id: String,
  /**
   * State
   */
  var state: WorkInfo.State
)
