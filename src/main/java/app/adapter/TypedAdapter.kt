/*
 * Routes callbacks from lists, menus, insets, permissions, content providers, databases, caches
 * and search to whichever object an instance was built around. Each method casts target to the one
 * type it needs, so the secondary constructors decide which methods an instance can serve; calling
 * a method meant for another role fails with ClassCastException. The cache helpers work as a
 * group: getCacheDirectory makes sure the folder exists, cacheFileName builds names, writeToCache
 * writes temp-named files and findCachedFile probes final names. For menus, openSubMenuDelayed
 * posts a delayed task tokened by the menu and onItemHoverExit cancels tasks carrying that token.
 */
package app.adapter

import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.util.Base64
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.n_2
import androidx.leanback.widget.z0_2
import androidx.media3.common.x_2
import androidx.recyclerview.widget.w1_2

import app.data.db.DatabaseHolder
import app.data.db.EditTextSupport
import app.shape.AdjustedCornerSpec
import app.shape.CornerSpec
import app.shape.RelativeCornerSpec
import app.shape.ShapePathState

import com.google.android.material.navigation.NavigationView
import com.britetro.mobaravip.ui.movies.MoviesBaseFragment
import com.britetro.mobaravip.ui.movies.MoviesLoadTask

import component.ComponentLookup
import component.InstanceFactory

import config.ConfigFetcher

import connection.WrappedConnection

import delegate.WindowDelegate

import drawable.DrawableResourceWrapper

import driver.DatabaseConnection
import driver.DatabaseDriver

import flow.FragmentContainerBindingBase
import flow.ValueSink
import flow.ValueStream

import flowinternal.GuardedSink
import flowinternal.Markers

import fragment.FragmentRegistry
import fragment.LaunchedRequest

import graphics.InsetValues

import holder.ValuePair

import inject.InstanceProvider

import insets.InsetsDispatch
import insets.InsetsListener
import insets.WindowInsetsModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuInfoEntry
import menu.MenuItemModel
import menu.MenuModel
import menu.SubMenuEntry

import opener.DatabaseOpenHelper

import options.DecodeOptions

import org.json.JSONObject

import provider.ProviderQuery

import resource.ResourceEntry
import resource.ResourceHandle

import result.ResultCallback

import service.MultiArgRunnable
import service.ResponseCallback
import service.ServiceHandler

import source.SourceKey

import supply.SourceFactory

import transcode.ResourceConverter

import widget.ActionMenuHandler
import widget.AvailabilityCheck
import widget.MenuHoverListener
import widget.QueryListener

/**
 * Shared implementation of several callbacks; [kind] selects the role an instance plays
 * and [target] holds the object it works on.
 */
class TypedAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    InstanceProvider,
    InsetsListener,
    AvailabilityCheck,
    ResourceConverter,
    MenuCallback,
    ResponseCallback,
    MenuHoverListener,
    SourceFactory,
    ResultCallback,
    InstanceFactory,
    QueryListener,
    ValueStream,
    DatabaseDriver,
    ProviderQuery {

    /**
     * Only kinds that some method here branches on, or that a constructor passes, have names;
     * kinds 9, 10, 11, 14, 19 and 27 are passed as plain numbers.
     */
    companion object {
        private const val GLIDE = 5
        private const val LEGACY_WINDOW_CALLBACK = 13
        private const val CACHED_URL = 20
        private const val OPEN = 22
        private const val OPEN_DB = 28

        @JvmStatic
        fun cacheFileName(url: String, extension: FileExtension, isTemp: Boolean): String {
            // Temp names put ".temp" before the suffix, so a temp file and its final file never
            // share a name.
            val extensionPath = if (isTemp) ".temp${extension.suffix}" else extension.suffix
            // Every run of characters other than letters, digits and underscore is dropped, so
            // different URLs can map to the same name.
            var fileName = url.replace("\\W+".toRegex(), "")
            // The fixed prefix "lottie_cache_" is 13 characters, so the result stays within 255
            // characters; for example, a 10-character extensionPath allows 232 characters of
            // stripped URL.
            val maxFileNameLength = 255 - 13 - extensionPath.length
            if (fileName.length > maxFileNameLength) {
                try {
                    // A name over the limit is replaced by its 32-character hex MD5 digest; each
                    // byte prints as two lowercase hex digits.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val bytes = messageDigest.digest(fileName.toByteArray())
                    val sb = StringBuilder()
                    for (b in bytes) {
                        sb.append(String.format("%02x", b))
                    }
                    fileName = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // If MD5 is unavailable the name is cut to the limit instead, which keeps the
                    // length rule but can make long URLs collide.
                    fileName = fileName.substring(0, maxFileNameLength)
                }
            }
            return "lottie_cache_$fileName$extensionPath"
        }
    }

    fun scrollToPosition(position: Int) {
        val layout = target as GridLayoutManager
        // The offset w is subtracted from the position before the child lookup; the same
        // conversion appears in getViewEnd, getViewSize and createItem.
        val child = layout.s(position - layout.w)
        if (layout.C and 3 == 1) {
            layout.E0(layout.B, layout.a.j(child), child)
        } else {
            layout.y0(child, layout.B)
        }
    }

    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        stream: InputStream,
        extension: FileExtension
    ): File {
        // The name is built with isTemp true, so findCachedFile, which only probes non-temp names,
        // does not return this file under this name.
        val fileKey = cacheFileName(url, extension, true)
        val file = File(getCacheDirectory(), fileKey)
        // The nested finally blocks close the output file before the input stream, and both are
        // closed even when a read or write throws.
        try {
            val fos = FileOutputStream(file)
            try {
                // Bytes are copied in 1024-byte chunks until read reports -1 at end of stream.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fos.write(buffer, 0, read)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            // Kind 13 hands the closed menu to the window delegate; every other kind is treated as
            // an action-menu presenter.
            LEGACY_WINDOW_CALLBACK -> (target as WindowDelegate).handleMenuClosed(menu)
            else -> {
                when (menu) {
                    is SubMenuEntry -> {
                        // Closing a submenu first closes the root of its parent menu without
                        // closing all menus, then the presenter's callback still receives the
                        // original event.
                        menu.parentMenu.getRootMenu().close(false)
                    }
                }
                (target as ActionMenuHandler).callback?.onMenuClosed(menu, allMenusAreClosing)
            }
        }
    }

    override fun reportError(
        url: String?,
        status: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<Any?, Any?>?
    ) {
        (target as ServiceHandler).handleResponse(url, status, error, body, headers)
    }

    override fun onPermissionsResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val grants = result as Map<String, Boolean>
        val fragmentManager = target as FragmentRegistry
        // Keys and values are read from the same map, so permissions[i] lines up with
        // grantResults[i].
        val permissions = grants.keys.toTypedArray()
        val list = ArrayList(grants.values)
        val grantResults = IntArray(list.size)
        for (i in 0 until list.size) {
            // Granted maps to 0 and denied to -1, matching PackageManager's PERMISSION_GRANTED and
            // PERMISSION_DENIED values.
            grantResults[i] = if (list[i]) 0 else -1
        }
        // The oldest pending launch is taken; if none is queued the result is dropped, and if no
        // fragment matches its who key nothing is delivered.
        val request = fragmentManager.pendingLaunches.pollFirst() as LaunchedRequest? ?: return
        val who = request.who
        fragmentManager.store.findByWho(who)?.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
    }

    override fun close() {
        // The client may be null when acquireUnstableContentProviderClient found no provider, so
        // close is then a no-op.
        val client = target as ContentProviderClient?
        client?.close()
    }

    /**
     * Removes only the tasks posted with this menu as token by openSubMenuDelayed, leaving other
     * menus' pending opens alone.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        when (kind) {
            LEGACY_WINDOW_CALLBACK -> {
                (target as WindowDelegate).window.callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val presenter = target as ActionMenuHandler
                // The presenter's own root menu is never reported as a submenu; only other menus
                // record their item id and reach the callback, with false when there is no
                // callback.
                if (menu !== presenter.menu) {
                    presenter.openSubMenuId = (menu as SubMenuEntry).item.itemId
                    return presenter.callback?.onOpenSubMenu(menu) ?: false
                }
                return false
            }
        }
    }

    override fun wrapResource(
        resource: ResourceHandle?,
        options: DecodeOptions?
    ): ResourceHandle? {
        val resources = target as Resources
        // A null resource yields null; otherwise it is wrapped together with the Resources held in
        // target.
        return if (resource == null) {
            null
        } else DrawableResourceWrapper(
            resources,
            resource
        )
    }

    override fun createSource(): Any {
        val source = target as ValuePair
        // Both halves of the pair are cast, so a pair holding other types fails here rather than
        // later.
        return ResourceEntry(source.first as SourceKey, source.second as DatabaseHolder)
    }

    override fun get(): Any {
        return (target as Context).getSystemService("connectivity") as ConnectivityManager
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(sink: ValueSink) {
        // The sink is wrapped with the collecting coroutine's context before the stored block runs
        // against it.
        val guarded = GuardedSink(sink, coroutineContext)
        try {
            (target as suspend ValueSink.() -> Unit).invoke(guarded)
        } finally {
            // release runs in finally, so the guarded sink is released on normal return, on
            // exception and on cancellation.
            guarded.release()
        }
    }

    override fun onSearchQuery(query: String): Boolean {
        val fragment1 = target as MoviesBaseFragment
        // A non-empty query turns on loading and stores the query as the pending category before
        // choosing a load path.
        if (query.isNotEmpty()) {
            val vm = fragment1.viewModel
            val bytes = query.toByteArray()
            String(Base64.encode(bytes, 0))
            vm.setLoading(true)
            vm.pendingCategoryId = query
            // With a category filter active the view model loads directly; otherwise loading runs
            // on a new background thread.
            if (vm.isCategoryFilter) {
                vm.loadMovies(query)
            } else {
                Thread(MoviesLoadTask(vm, 0)).start()
            }
        } else {
            // Clearing the query reloads the selected category, and does nothing when no category
            // is selected.
            val selectedCategory = fragment1.selectedCategory
            if (selectedCategory != null) {
                fragment1.viewModel.fetchMoviesForCategory(selectedCategory.getCatId())
            }
        }
        // Always returns false, whichever branch ran.
        return false
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsModel): WindowInsetsModel {
        val navigationView = target as NavigationView
        // The inset rectangle is created on first use and then reused for later inset passes.
        if (navigationView.t == null) {
            navigationView.t = Rect()
        }
        val insetRect = navigationView.t
        val left = insets.getLeftInset()
        val impl = insets.impl
        insetRect.set(left, insets.getTopInset(), insets.getRightInset(), insets.getBottomInset())
        val presenter = navigationView.A
        val top = insets.getTopInset()
        // Top padding is recomputed only when the top inset changes; it becomes 0 when the header
        // has children or the view is not behind the status bar.
        if (presenter.paddingTopDefault != top) {
            presenter.paddingTopDefault = top
            val paddingTop =
                if (presenter.headerLayout.childCount > 0 || !presenter.isBehindStatusBar) 0 else presenter.paddingTopDefault
            val menuView = presenter.menuView
            menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
        }
        val menuView = presenter.menuView
        // Bottom padding is updated on every pass, unlike the top padding above.
        menuView.setPadding(0, menuView.paddingTop, 0, insets.getBottomInset())
        // The header layout receives the same insets, so its children can apply them too.
        InsetsDispatch.dispatch(presenter.headerLayout, insets)
        navigationView.setWillNotDraw(impl.getInsets() == InsetValues.EMPTY || navigationView.s == null)
        navigationView.postInvalidateOnAnimation()
        // Returns the insets as consumed, so views after this one in dispatch do not receive them.
        return impl.consumed()
    }

    override fun open(fileName: String): DatabaseConnection {
        val openHelper = target as DatabaseOpenHelper
        val databaseName: String? = openHelper.databaseName
        // A null database name means in-memory, so only ":memory:" is accepted; any other request
        // throws IllegalArgumentException from require.
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
            }
        } else {
            // Names match when equal or when their last path segments agree; for example
            // "/data/db/app.db" and "app.db" both end in "app.db" and pass.
            require(
                databaseName == fileName ||
                    databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')
            ) {
                "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" +
                    fileName + "' was requested."
            }
        }
        // Every accepted request wraps the helper's writable database, so repeated opens share
        // that database.
        return WrappedConnection(openHelper.writableDatabase)
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null client yields a null cursor without calling the provider.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", so the first selection argument supplies the
            // query value.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            null
        }
    }

    override fun create(container: ComponentLookup?): Any {
        // The target list is copied into a new list, so the fetcher does not hold the target list
        // itself.
        val list = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        list.addAll(target as List<Any?>)
        return ConfigFetcher.create(list)
    }

    override fun openSubMenuDelayed(menu: MenuModel, item: MenuItemModel) {
        val menuBuilder = target as CascadingPopup
        val handler = menuBuilder.handler
        // Passing null clears every pending callback and message, cancelling any earlier delayed
        // open whatever its menu.
        handler.removeCallbacksAndMessages(null)
        val menuSize = menuBuilder.showingMenus.size
        var menuIndex = -1
        // Finds the position of this menu among the menus on screen; a menu that is not showing
        // stops here with nothing posted.
        for (i in 0 until menuSize) {
            val state = menuBuilder.showingMenus[i] as MenuInfoEntry
            if (menu === state.menu) {
                menuIndex = i
                break
            }
        }
        if (menuIndex == -1) {
            return
        }
        val nextIndex = menuIndex + 1
        // The entry after this menu, if any, goes to the task; for the last showing menu it is
        // null.
        val menuState: MenuInfoEntry? =
            if (nextIndex < menuBuilder.showingMenus.size) menuBuilder.showingMenus[nextIndex] as MenuInfoEntry else null
        // The task runs 200 ms after now with the menu as token, so onItemHoverExit for that menu
        // can cancel it before it fires.
        handler.postAtTime(MultiArgRunnable(this, menuState, item, menu, 9), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    fun layoutChild(
        item: Any,
        index: Int,
        length: Int,
        rowIndex: Int,
        edge: Int
    ) {
        val layout = target as GridLayoutManager
        val alignment = layout.X
        val itemView = item as View
        var startEdge = edge
        // Int.MIN_VALUE and Int.MAX_VALUE mark an unset edge, which is replaced by a value from
        // the alignment axis chosen by the same flag as below.
        if (startEdge == Int.MIN_VALUE || startEdge == Int.MAX_VALUE) {
            if (!layout.V.c) {
                startEdge = (alignment.d as z0_2).j
            } else {
                val axis = alignment.d as z0_2
                startEdge = axis.i - axis.k
            }
        }
        val end: Int
        val start: Int
        // Depending on the flag the child runs forward from the edge or ends at it; with edge 100
        // and length 40 that is 100 to 140 or 60 to 100.
        if (!layout.V.c) {
            end = length + startEdge
            start = startEdge
        } else {
            start = startEdge - length
            end = startEdge
        }
        val top = layout.c1(rowIndex) + (alignment.e as z0_2).j - layout.J
        val track = layout.c0
        if (track.c as w1_2? != null) {
            // Saved view state is looked up by the item index written as a decimal string and
            // restored before the child is placed.
            val key = Integer.toString(index)
            @Suppress("UNCHECKED_CAST")
            val states = (track.c as w1_2).n(key) as SparseArray<Parcelable>?
            if (states != null) {
                itemView.restoreHierarchyState(states)
            }
        }
        layout.h1(itemView, rowIndex, start, end, top)
        if (!layout.v.g) {
            layout.D1()
        }
        // This block runs only when the low two bits of C are not 1; createItem uses the same
        // two-bit test.
        if (layout.C and 3 != 1) {
            val m = layout.G
            if (m != null) {
                val layout2 = m.t
                if (m.r) {
                    val pending = m.s
                    if (pending != 0) {
                        m.s = layout2.n1(pending, true)
                    }
                }
                val pending = m.s
                if (pending == 0 || pending > 0 && layout2.f1() ||
                    m.s < 0 && (layout2.H() == 0 || layout2.r.I(0) != null)
                ) {
                    m.a = layout2.E
                    m.j()
                }
            }
        }
    }

    fun adjustCornerSpec(cornerSpec: CornerSpec): CornerSpec {
        // Relative corner specs are returned unchanged; every other spec is wrapped with the
        // negated stroke inset.
        if (cornerSpec is RelativeCornerSpec) {
            return cornerSpec
        }
        return AdjustedCornerSpec(-(target as ShapePathState).strokeInset(), cornerSpec)
    }

    fun createItem(index: Int, append: Boolean, item: Array<Any?>, disappearing: Boolean): Int {
        val layout = target as GridLayoutManager
        val adapterIndex = index - layout.w
        val view = layout.B.d(adapterIndex)
        val layoutParams = view.layoutParams as n_2
        layout.r.N(view)
        if (!(view.layoutParams as n_2).a.isRemoved) {
            if (disappearing) {
                // The view is added at index -1 when appending and at 0 otherwise, and
                // disappearing chooses the boolean passed to b.
                if (append) {
                    layout.b(view, -1, true)
                } else {
                    layout.b(view, 0, true)
                }
            } else if (append) {
                layout.b(view, -1, false)
            } else {
                layout.b(view, 0, false)
            }
            val visibility = layout.I
            // A stored visibility of -1 leaves the view's own visibility as it is.
            if (visibility != -1) {
                view.visibility = visibility
            }
            val pending = layout.G
            if (pending != null) {
                val owner = pending.t
                if (!pending.r) {
                    val remaining = pending.s
                    if (remaining != 0) {
                        // Walks from the current position in steps of T, forward when the
                        // remaining count is positive and backward when negative; each visible
                        // candidate, also required to have focusables when Q() is true, becomes
                        // the new position and moves the count one step toward zero.
                        var position = if (remaining > 0) {
                            owner.E + owner.T
                        } else {
                            owner.E - owner.T
                        }
                        var focusable: View? = null
                        while (pending.s != 0) {
                            // The walk stops early at the first position with no view, leaving the
                            // rest of the count for later.
                            val candidate = pending.b.F.s(position) ?: break
                            if (candidate.visibility == View.VISIBLE && (!owner.Q() || candidate.hasFocusable())) {
                                owner.E = position
                                if (pending.s > 0) {
                                    pending.s = pending.s - 1
                                } else {
                                    pending.s = pending.s + 1
                                }
                                focusable = candidate
                            }
                            if (pending.s > 0) {
                                position += owner.T
                            } else {
                                position -= owner.T
                            }
                        }
                        if (focusable != null && owner.Q()) {
                            // Bit 0x20 is set only around requestFocus and cleared right after it.
                            owner.C = owner.C or 0x20
                            focusable.requestFocus()
                            owner.C = owner.C and 0x20.inv()
                        }
                    }
                }
            }
            if (view.findFocus() != null) {
                view.layoutParams as n_2
            }
            val flags = layout.C
            // When the low two bits of C equal 1, bit 4 must be clear; bit 0x10 then decides
            // whether only the current index or any later focusable view takes the focus.
            if (flags and 3 != 1) {
                if (index == layout.E && layout.G == null) {
                    layout.U0()
                }
            } else if (flags and 4 == 0) {
                val focusOutPending = flags and 0x10
                if (focusOutPending == 0 && index == layout.E) {
                    layout.U0()
                } else if (focusOutPending != 0 && index >= layout.E && view.hasFocusable()) {
                    layout.E = index
                    layout.C = layout.C and 0x10.inv()
                    layout.U0()
                }
            }
            layout.j1(view)
        }
        // The view is stored in the output slot even when it is marked removed and was not added.
        item[0] = view
        // The returned size comes from Z0 when s is 0 and from Y0 otherwise.
        if (layout.s == 0) {
            return GridLayoutManager.Z0(view)
        }
        return GridLayoutManager.Y0(view)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 20 prints the JSON object's text; all other kinds use the default object
            // string.
            CACHED_URL -> (target as JSONObject).toString()
            else -> super.toString()
        }
    }

    /**
     * Looks for JSON, then ZIP, then GZIP names, and returns the first file that exists, or null
     * when none does.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(
            getCacheDirectory(),
            cacheFileName(url, FileExtension.JSON, false)
        )
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(
            getCacheDirectory(),
            cacheFileName(url, FileExtension.ZIP, false)
        )
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(
            getCacheDirectory(),
            cacheFileName(url, FileExtension.GZIP, false)
        )
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    fun getItemCount(): Int {
        val layout = target as GridLayoutManager
        return layout.v.b() + layout.w
    }

    fun getViewEnd(position: Int): Int {
        val layout = target as GridLayoutManager
        val view = layout.s(position - layout.w)
        // Bit 0x40000 of C picks which of the two t measurements is returned.
        return if (layout.C and 0x40000 != 0) {
            layout.t.d(view)
        } else {
            layout.t.g(view)
        }
    }

    fun getViewSize(position: Int): Int {
        val provider = target as GridLayoutManager
        val view = provider.s(position - provider.w)
        // The rectangle is a shared static instance, overwritten on each call before its size is
        // read.
        val rect = GridLayoutManager.f0
        provider.B(rect, view)
        // Returns the width when s is 0, otherwise the height.
        return if (provider.s == 0) rect.width() else rect.height()
    }

    fun notifyTableIdsChanged(tableIds: Set<Int>) {
        val nullMarker = Markers.NULL_VALUE
        // An empty set returns at once without touching the state.
        if (tableIds.isNotEmpty()) {
            val versions = target as FragmentContainerBindingBase
            var oldValue: Any?
            var newValue: IntArray
            // Optimistic loop: read the state, build a new array and retry until updateState
            // accepts the value that was read, so concurrent updates are not lost.
            do {
                oldValue = FragmentContainerBindingBase.STATE_UPDATER.get(versions)
                if (oldValue === nullMarker) {
                    oldValue = null
                }
                val previous = oldValue as IntArray?
                val length = previous!!.size
                newValue = IntArray(length)
                for (i in 0 until length) {
                    // Each index present in tableIds gains one; for example [3, 0, 7] with ids {0,
                    // 2} becomes [4, 0, 8], and ids outside the array are ignored.
                    newValue[i] = if (tableIds.contains(i)) previous[i] + 1 else previous[i]
                }
                // The null marker is put back before comparing, so the compare uses the object
                // actually stored.
                if (oldValue == null) {
                    oldValue = nullMarker
                }
            } while (!versions.updateState(oldValue, newValue))
        }
    }

    fun getCacheDirectory(): File {
        val loader = target as x_2
        val cacheDir = File((loader.t as Context).cacheDir, "lottie_network_cache")
        // A plain file occupying the folder's path is deleted, so the directory can be created in
        // its place.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * The map from the Glide instance is copied into a new HashMap and wrapped read-only, so later
     * changes to the source map do not show here.
     */
    constructor(glide: com.bumptech.glide.j) : this(GLIDE, Collections.unmodifiableMap(HashMap(glide.a)))

    constructor(openHelper: DatabaseOpenHelper) : this(OPEN_DB, openHelper)

    // Kinds 10 and 14 get a list and no target; every other kind gets a counter.
    constructor(kind: Int, marker: Byte) : this(
        kind, when (kind) {
            10 -> ArrayList<Any?>()
            14 -> null
            else -> AtomicInteger(0)
        }
    )

    /**
     * Kind 11 keeps the flag in an AtomicBoolean.
     */
    constructor(enabled: Boolean) : this(11, AtomicBoolean(enabled))

    constructor(text: EditText) : this(19, EditTextSupport(text))

    /**
     * Kind 27 stores the block that collect later runs against a guarded sink.
     */
    constructor(block: suspend ValueSink.() -> Unit) : this(27, block)

    /**
     * The client is acquired at construction and is released only through close.
     */
    constructor(context: Context, uri: Uri) : this(OPEN, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Kind 9 starts one zeroed version counter per table, which notifyTableIdsChanged increments
     * by table index.
     */
    constructor(tableCount: Int) : this(9, FragmentContainerBindingBase(IntArray(tableCount)))
}
