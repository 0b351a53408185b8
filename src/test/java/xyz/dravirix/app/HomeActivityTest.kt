/*
 * Tests HomeActivity against primed answers for fetch_categories, fetch_home and fetch_channels.
 * It covers tabs built from the categories, paging kept in step with the tabs, the rows each
 * ContentFragment shows, error dialogs and toasts, the footer buttons, the network icon and
 * opening a channel. startHome primes the server and waits for the tabs and the pager. rows waits
 * for the visible page's grid and reads the item behind each laid-out child. describe turns those
 * items into short strings such as "row:6,7,8,9" for comparison.
 */
package xyz.dravirix.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.model.Footer
import xyz.dravirix.app.model.TypeSeven
import xyz.dravirix.app.ui.HomeActivity
import xyz.dravirix.app.ui.WebPlayerActivity
import xyz.dravirix.app.ui.fragment.ContentFragment
import xyz.dravirix.app.widgets.TabVerticalGridView

@Config(qualifiers = "w960dp-h2000dp")
class HomeActivityTest : AppTest() {

    /**
     * Kept so that a test can recreate the same activity.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    private fun startHome(
        selected: Int = 0, homeChannels: Int = 11,
        categories: List<Pair<String, String>> = listOf("home" to "Inicio", "deportes" to "Deportes", "cine" to "Cine")
    ): HomeActivity {
        // With selected = 1 the answer is
        // [{"name":"Inicio","slug":"home","selected":false},{"name":"Deportes","slug":"deportes","selected":true},{"name":"Cine","slug":"cine","selected":false}].
        answer("fetch_categories", categories
            .mapIndexed { i, (slug, name) -> """{"name":"$name","slug":"$slug","selected":${i == selected}}""" }
            .joinToString(",", "[", "]"))
        // homeChannels = 0 leaves fetch_home as the test primed it, for example with a delay or an
        // error; if nothing was primed, the dispatcher answers 404.
        if (homeChannels > 0) answer("fetch_home", channelsJson("home", homeChannels))
        // The dispatcher keys only on process, so every non-home page gets these five channels
        // whatever its slug.
        answer("fetch_channels", channelsJson("deportes", 5))
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The fetch runs in the background; the wait ends once there is one tab per category and
        // the pager has an adapter.
        waitUntil { tabs(home).childCount == categories.size && home.viewPager().adapter != null }
        return home
    }

    private fun tabs(home: HomeActivity) = home.findViewById<HorizontalGridView>(R.id.horizontal_grid_view)!!
    private fun HomeActivity.viewPager() = findViewById<ViewPager>(R.id.view_pager)!!
    private fun HomeActivity.group() = findViewById<View>(R.id.id_group)!!

    /** The grid of the page the user sees. */
    private fun page(home: HomeActivity): TabVerticalGridView =
        home.supportFragmentManager.fragments.filterIsInstance<ContentFragment>()
            .single { @Suppress("DEPRECATION") it.userVisibleHint }.requireView().findViewById(R.id.hg_content)!!

    private fun rows(home: HomeActivity): List<Any?> {
        val grid = page(home)
        // Waits for a visible grid with children, so the rows come from the fetched answer.
        waitUntil { grid.visibility == View.VISIBLE && grid.childCount > 0 }
        return (0 until grid.childCount).map { (grid.getChildViewHolder(grid.getChildAt(it)) as ItemBridgeAdapter.ViewHolder).item }
    }

    /**
     * A TypeSeven holding Canal 1 to Canal 5 becomes "seven:1,2,3,4,5"; any other item falls back
     * to its toString.
     */
    private fun describe(rows: List<Any?>) = rows.map {
        when (it) {
            is TypeSeven -> "seven:" + it.channels.joinToString(",") { c -> c.name!!.removePrefix("Canal ") }
            is ListRow -> "row:" + (0 until it.adapter.size()).joinToString(",") { i -> (it.adapter.get(i) as Channel).name!!.removePrefix("Canal ") }
            is Footer -> "footer"
            else -> it.toString()
        }
    }

    /**
     * Takes recorded requests until none arrives within 100 ms and returns their paths in order;
     * this also empties the queue, so a later takeRequest sees only new requests.
     */
    private fun paths() = generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS) }.map { it.path }.toList()

    @Test
    fun tabsFollowTheCategoriesAndTurnThePages() {
        val home = startHome(selected = 1)
        val tabs = tabs(home)

        // The tabs follow the order of the answer, and the selected category picks the first
        // selected tab.
        assertEquals(listOf("Inicio", "Deportes", "Cine"), texts(tabs))
        assertEquals(1, tabs.selectedPosition)
        assertEquals(3, home.viewPager().adapter!!.count)
        waitUntil { home.viewPager().currentItem == 1 }

        // Setting the tab turns the page, and setting the page moves the tab; both directions are
        // checked.
        tabs.selectedPosition = 2
        waitUntil { home.viewPager().currentItem == 2 }

        home.viewPager().currentItem = 0
        waitUntil { tabs.selectedPosition == 0 }

        // The tab that focus leaves for its page stays marked in blue.
        rows(home)
        // The tab that holds focus before focus moves into the page.
        val title = tabs.focusedChild as TextView
        page(home).requestFocus()
        assertEquals(ContextCompat.getColor(home, R.color.colorBlue), title.currentTextColor)

        // The title group hides below the first row and shows again at the top.
        page(home).selectedPosition = 1
        // From the second row down, both the group and the tab row are GONE; back at row 0 the
        // tabs show again.
        waitUntil { home.group().visibility == View.GONE && tabs.visibility == View.GONE }
        page(home).selectedPosition = 0
        waitUntil { tabs.visibility == View.VISIBLE }
    }

    @Test
    fun fewCategoriesStillGetTheirPages() {
        // Two categories still get one page each, and the page still ends with the footer.
        val home = startHome(categories = listOf("home" to "Inicio", "deportes" to "Deportes"))
        assertEquals(2, home.viewPager().adapter!!.count)
        assertEquals("footer", describe(rows(home)).last())
    }

    @Test
    fun categoriesArrivingAgainReplaceTheTabs() {
        startHome()
        // Recreated, the screen gets the kept categories at once and the new fetch's after them.
        answer("fetch_categories", """[{"name":"Inicio","slug":"home","selected":true},{"name":"Cine","slug":"cine"},{"name":"Noticias","slug":"noticias"}]""")
        // tabs comes from the new instance that recreate returns; the kept list and the new answer
        // both have three entries, so the texts are what show the replacement.
        val tabs = tabs(controller.recreate().get())
        waitUntil { tabs.adapter!!.itemCount == 3 && texts(tabs) == listOf("Inicio", "Cine", "Noticias") }
    }

    @Test
    fun pageKeepsUpdatingAfterItsViewIsRebuilt() {
        val home = startHome()
        rows(home)
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().first()
        // Detaching and attaching rebuilds the fragment's view while the fragment itself stays;
        // fetchData must then reach the new view, which shows when page(home) turns visible.
        home.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        home.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        fragment.fetchData()
        waitUntil { page(home).visibility == View.VISIBLE }
    }

    @Test
    fun channelPagesShowTheBlockRowsAndFooter() {
        // Primed with a 300 ms delay before startHome, which does not overwrite it when
        // homeChannels is 0, so the spinner can be seen.
        answer("fetch_home", channelsJson("home", 11), delayMs = 300)
        val home = startHome(homeChannels = 0)
        val spinner = home.supportFragmentManager.fragments.filterIsInstance<ContentFragment>()
            .first().requireView().findViewById<ProgressBar>(R.id.pb_loading)!!
        waitUntil { spinner.visibility == View.VISIBLE }

        // Home: the first five channels in the block, the first one wide, then rows of four.
        val rows = rows(home)
        // 11 channels: 1 to 5 in the block, 6 to 9 in a row of four, then 10 and 11 in a short
        // row.
        assertEquals(listOf("seven:1,2,3,4,5", "row:6,7,8,9", "row:10,11", "footer"), describe(rows))
        // The first channel is sent with id "1" but comes back with id big_pic.
        assertEquals("big_pic", (rows[0] as TypeSeven).channels[0].id)
        val block = page(home).getChildAt(0) as HorizontalGridView
        waitUntil { block.childCount > 1 }
        // The wide first poster is exactly twice the width of the second.
        assertEquals(2 * block.getChildAt(1).width, block.getChildAt(0).width)
        assertEquals(View.GONE, spinner.visibility)

        // Another category: its own channels, rows of four with a short last row.
        tabs(home).selectedPosition = 1
        waitUntil { home.viewPager().currentItem == 1 }
        assertEquals(listOf("row:1,2,3,4", "row:5", "footer"), describe(rows(home)))
        // The exact list shows that no other page sent a request by this point.
        assertEquals(
            listOf("/api?process=fetch_categories", "/api?process=fetch_home&slug=home", "/api?process=fetch_channels&slug=deportes"),
            paths()
        )
    }

    @Test
    fun homeWithFiveChannelsHasOnlyTheBlock() {
        val home = startHome(homeChannels = 5)
        assertEquals(listOf("seven:1,2,3,4,5", "footer"), describe(rows(home)))
    }

    @Test
    fun channelPageErrors() {
        // Code 2000 shows the activation dialog, whose reload asks again.
        answer("fetch_home", """{"code":2000,"message":"Active su cuenta"}""", status = 403)
        val home = startHome(homeChannels = 0)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // take(2) compares the title and the message and ignores the dialog's other texts.
        assertEquals(listOf("Activación Requerida", "Active su cuenta"), texts(dialog.window!!.decorView).take(2))
        // Drains the requests so far, fetch_categories and the first fetch_home.
        paths()
        dialog.findViewById<View>(R.id.btnReload).performClick()
        // requestCount counts every request since start, including drained ones, so 3 means the
        // reload sent one more, read here.
        waitUntil { server.requestCount == 3 }
        assertEquals("/api?process=fetch_home&slug=home", server.takeRequest().path)

        // Any other error shows its message.
        answer("fetch_channels", """{"code":404,"message":"Categoría desconocida"}""", status = 404)
        // Opening the second tab fetches deportes, which is now primed with a 404, and the 404's
        // message is toasted.
        tabs(home).selectedPosition = 1
        waitUntil { ShadowToast.getTextOfLatestToast() == "Categoría desconocida" }
    }

    @Test
    fun footerReturnsToTheTopOrTheTabs() {
        // Out of touch mode, focus moves as it does with a D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val home = startHome()
        rows(home)
        val grid = page(home)
        // Row 3 is the footer here: the block, two channel rows, then the footer.
        grid.selectedPosition = 3
        waitUntil { home.group().visibility == View.GONE }

        grid.findViewById<View>(R.id.cl_back_to_top)!!.performClick()
        waitUntil { grid.selectedPosition == 0 && home.group().visibility == View.VISIBLE }

        grid.findViewById<View>(R.id.cl_look_around)!!.performClick()
        // The look-around button hands focus to the tab row.
        assertTrue(tabs(home).hasFocus())
    }

    @Test
    fun networkIconFollowsTheConnection() {
        val home = startHome()
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The activity registers exactly one network callback, which the test calls as the system
        // would.
        val callback = shadowOf(manager).networkCallbacks.single()
        val icon = home.findViewById<ImageView>(R.id.iv_network)!!

        // Each transport shows its icon on onAvailable and no_net on onLost; ethernet comes after
        // wifi, so each icon change is checked from a previous state.
        for ((transport, drawable) in listOf(
            NetworkCapabilities.TRANSPORT_WIFI to R.drawable.wifi,
            NetworkCapabilities.TRANSPORT_ETHERNET to R.drawable.ethernet
        )) {
            val network = ShadowNetwork.newInstance(transport)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(manager).setNetworkCapabilities(network, capabilities)
            callback.onAvailable(network)
            waitUntil { shadowOf(icon.drawable).createdFromResId == drawable }
            callback.onLost(network)
            waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.no_net }
        }
    }

    @Test
    fun choosingAPosterOpensTheChannel() {
        val home = startHome()
        rows(home)
        // Child 1 is the first row of four, whose first poster is Canal 6.
        val row = page(home).getChildAt(1)
        val poster = row.findViewById<HorizontalGridView>(androidx.leanback.R.id.row_content)!!.getChildAt(0)
        poster.performClick()

        // Robolectric records the intent without starting the activity; its extra carries the
        // chosen Channel.
        val intent = nextStartedActivity()!!
        assertEquals(WebPlayerActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("Canal 6", (intent.getSerializableExtra("xyz.dravirix.EXTRA_VIDEO") as Channel).name)
    }
}
