/*
 * Checks data binding under Robolectric: inflating fragment_movie through DataBindingUtil gives a
 * binding whose fields are the very views of the tree, an included header's too, and the app's
 * mapper refuses a root tagged for another layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jalvavia.mytv.DataBinderMapperImpl
import com.pro.general.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatedLayoutGivesItsBindingWithItsViews() {
        val binding = DataBindingUtil.inflate<FragmentMovieBinding>(
            LayoutInflater.from(context), R.layout.fragment_movie, null, false
        )
        assertSame(binding.root.findViewById(R.id.movieGrid), binding.movieGrid)
        assertSame(binding.root.findViewById(R.id.filterView), binding.header.filterView)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rootWithAnotherLayoutsTagIsRefused() {
        val view = View(context).apply { tag = "layout/dialog_exit_0" }
        // The tag names dialog_exit while the id asked for is fragment_loading; the test passes
        // only if this throws IllegalArgumentException.
        DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_loading)
    }
}
