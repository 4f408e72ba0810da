/*
 * Pairs a WorkSpec id string with its progress data, both immutable.
 */
package app.model2

import workdata.WorkData

class WorkProgress(
  /**
   * WorkSpec id
   */
  val workSpecId: String,
  /**
   * Progress
   */
  val progress: WorkData
)
