/*
 * Fills the score summary row of a task's detail list. A circular wave gauge shows the total
 * score, three star bars show the mileage, punctuality and driving-behaviour scores, and text
 * views print the same numbers. Every score string is parsed with stringToIntOrDefault, so the
 * gauges and the labels always show the same integer. If the holder is null, nothing is bound.
 */
package fms.client.app.driver.task.ui.details.adapter

import android.annotation.SuppressLint
import app.databinding.AdapterDelegate
import app.ext.stringToIntOrDefault
import app.task.popup.WaveAnimator
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskTripBeanEntity
import com.quamerel.fms.driver.task.weigets.StarBarView
import com.quamerel.fms.driver.task.weigets.WaveView

class TaskCompleteItemBinder : AdapterDelegate<TaskTripBeanEntity> {

    private var viewStyle: WaveAnimator? = null

    override val layoutId get() = R.layout.task_item_details_total_title


    /**
     * Suppresses the lint warning about passing concatenated text to setText.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: XRvViewHolder?, t: TaskTripBeanEntity?, position: Int) {
        // The fill is totalScore divided by 100; for example, a total of 85 fills the circle to
        // 0.85.
        holder?.getView<WaveView>(R.id.wv_task_complete_view)?.apply {
            setShapeType(WaveView.ShapeType.CIRCLE)
        }?.setWaterLevelRatio(t?.totalScore.stringToIntOrDefault() / 100f)

        // Each sub-score is divided by 20 to get the star mark; for example, a score of 70 gives
        // 3.5.
        holder?.getView<StarBarView>(R.id.sb_task_complete_mileage_score)
            ?.setStarMark(t?.mileageScore.stringToIntOrDefault() / 20f) //里程评分
        holder?.getView<StarBarView>(R.id.sb_task_complete_timely_score)
            ?.setStarMark(t?.timelyScore.stringToIntOrDefault() / 20f) //准时评分
        holder?.getView<StarBarView>(R.id.sb_task_complete_driving_behavior_score)
            ?.setStarMark(t?.drivingBehaviorScore.stringToIntOrDefault() / 20f) //驾驶行为评分

        // The total is shown as a bare number, while the three sub-scores below get the 分 suffix.
        holder?.setText(R.id.task_complete_total_score, t?.totalScore.stringToIntOrDefault().toString())
        holder?.setText(R.id.tv_task_complete_mileage_score, "${t?.mileageScore.stringToIntOrDefault()}分")
        holder?.setText(R.id.tv_task_complete_timely_score, "${t?.timelyScore.stringToIntOrDefault()}分")
        holder?.setText(
            R.id.tv_task_complete_driving_behavior_score,
            "${t?.drivingBehaviorScore.stringToIntOrDefault()}分"
        )
    }

    /**
     * Claims the row by position alone and ignores the item, so the first row is always bound as
     * this summary.
     */
    override fun isForViewType(item: TaskTripBeanEntity?, position: Int): Boolean {
        return position == 0
    }

    fun reset() {

    }
}
