/*
 * Checks two things. A RecyclerView given RatioStretchLayoutManager through its attributes should
 * stretch each item to the space inside its padding. AnimationView should report its loading
 * states through its listener. load() polls the main looper until a second state arrives, then
 * checks that the view's first child is shown exactly when loading succeeded.
 */
package ru.valtenia.design

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.android.lib.design.animation_view.AnimationSource
import com.fenrozo.android.lib.design.animation_view.AnimationView
import com.fenrozo.android.lib.design.animation_view.AnimationView.LoadingState
import com.fenrozo.android.lib.design.recyclerview.widget.RatioStretchLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAndAnimationTest {

    private val activity = designActivity().get()

    @Test
    fun theLayoutManagerStretchesItemsToTheFullWidth() {
        // The layout manager is named by class in the attributes, as a layout file would name it,
        // so RecyclerView builds it by reflection.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(androidx.recyclerview.R.attr.layoutManager, RatioStretchLayoutManager::class.java.name)
            .addAttribute(android.R.attr.orientation, "horizontal")
            .build()
        val list = RecyclerView(activity, attrs)
        assertTrue(list.layoutManager is RatioStretchLayoutManager)
        list.setPadding(10, 0, 10, 0)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(50, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(520, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 520, 100)
        // 520 - 2 * 10
        assertEquals(500, list.getChildAt(0).width)
        // The second child is checked too, so the stretch holds for each item, not only the first.
        assertEquals(500, list.getChildAt(1).width)
    }

    private fun load(source: AnimationSource): List<LoadingState> {
        val view = AnimationView(activity)
        val states = mutableListOf<LoadingState>()
        // Only the new state is kept, in arrival order.
        view.loadingStateListener = AnimationView.LoadingStateListener { _, new -> states += new }
        view.setSource(source)
        // Lottie parses on its own thread and answers on the main looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // More than one state means a final state followed Loading; the child must then be
            // visible only if that state is Loaded.
            if (states.size > 1) return states.also { assertEquals(it.last() == LoadingState.Loaded, view.getChildAt(0).visibility == View.VISIBLE) }
            Thread.sleep(10)
        }
        return states
    }

    @Test
    fun theAnimationViewReportsItsLoadingState() {
        val json = """{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}"""
        // distinct() collapses repeated reports, so Loading reported twice still passes.
        assertEquals(listOf(LoadingState.Loading, LoadingState.Loaded), load(AnimationSource.Json(json, null, AnimationView.EngineType.Lottie)).distinct())

        val failed = load(AnimationSource.Json("{not json", null, AnimationView.EngineType.Lottie))
        assertEquals(LoadingState.Loading, failed.first())
        assertTrue(failed.last() is LoadingState.Failed)
        // A view with no source keeps its child hidden.
        assertFalse(AnimationView(activity).getChildAt(0).visibility == View.VISIBLE)
    }
}
