/*
 * Checks how the stored order of category names for key "1" and type TV is built, replaced and
 * read through CategorySortRepository over one AppDatabase; each test saves categories, runs one
 * action or the listing flow, then reads the names back.
 */
package com.jalvavia.tvmanager.repository

import org.robolectric.RuntimeEnvironment
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType.TV
import com.jalvavia.tvmanager.data.sort.CategorySort
import com.jalvavia.tvmanager.db.AppDatabase
import com.jalvavia.tvmanager.db.CategoryDao
import com.jalvavia.tvmanager.db.SortDao
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategorySortTest {
    private val db = AppDatabase(RuntimeEnvironment.getApplication(), null)
    private val repo = CategorySortRepository(CategoryDao(db), SortDao(db))

    /**
     * Ids are index plus name: cats("B", "C", "B") gives "0B", "1C" and "2B", two categories named
     * B.
     */
    private fun cats(vararg names: String) = names.mapIndexed { i, n -> Category("$i$n", n, type = TV) }
    private fun names() = runBlocking { repo.sortDao.getSort("1", TV)!!.categoryNames }

    @Test
    fun newNamesAreAppendedInOrderWithoutDuplicatesAndStoredNamesStay() = runBlocking {
        repo.categoryDao.saveCategories("1", cats("B", "C", "B"))
        repo.sortDao.saveSort(CategorySort(null, "1", TV, listOf("A", "B")))
        InsertCategorySortAction(repo, "1", TV)()
        // A stays though no category has that name, the second B adds nothing, and C is appended.
        assertEquals(listOf("A", "B", "C"), names())
    }

    @Test
    fun updateStoresTheListOrderAndRefusesAnEmptyList() = runBlocking {
        repo.categoryDao.saveCategories("1", cats("A", "B", "C"))
        UpdateCategorySortAction(repo, "1", cats("C", "A", "B"))()
        // assertThrows takes a plain block, so the call needs its own runBlocking; the check after
        // it shows C, A, B still stored.
        assertThrows(IndexOutOfBoundsException::class.java) { runBlocking { UpdateCategorySortAction(repo, "1", emptyList())() } }
        assertEquals(listOf("C", "A", "B"), names())
    }

    @Test
    fun aFirstListingCreatesTheSortAndListsInItsOrder() = runBlocking {
        repo.categoryDao.saveCategories("1", cats("B", "A"))
        val out = mutableListOf<List<Category>>()
        SortedCategoryListFlow(false, repo, "1", TV).invoke(FlowCollector { out.add(it) })
        // single() also requires the flow to have emitted exactly one list before it completed.
        assertEquals(listOf("B", "A"), out.single().map { it.name })
        assertEquals(listOf("B", "A"), names())
    }
}
