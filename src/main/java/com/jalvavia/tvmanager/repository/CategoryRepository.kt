package com.jalvavia.tvmanager.repository

import com.jalvavia.stalker.repository.StalkerRepository
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Categories of a profile: fetched from the portal into the database, read back in the stored
 * order. The account name of the stored rows and order is the profile id as text.
 */
class CategoryRepository(val sortRepository: CategorySortRepository, private val stalker: StalkerRepository) {
    private val categoryDao get() = sortRepository.categoryDao

    /** Deletes the account's stored order, then its categories; emits once both are gone. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun deleteForRefresh(profileId: String): Flow<Unit> =
        flow { emitAll(DeleteCategoriesForRefreshFlow(sortRepository, profileId)(Unit)) }
            .flatMapConcat { flow { DeleteCategoriesForRefreshCollector(sortRepository, profileId)(this) } }

    /** Fetches the profile's categories of [type], stores them and appends new names to the stored order. */
    suspend fun refresh(profile: Profile, type: CategoryType): List<Category> {
        val name = profile.id.toString()
        val categories = (APP_CATEGORIES[type].orEmpty() + stalker.getCategories(profile.url.toString(), type)).map { it.copy(profileId = name) }
        categoryDao.saveCategories(name, categories)
        InsertCategorySortAction(sortRepository, name, type)()
        return categories
    }

    /** The stored categories in the stored order; [localOnly] includes hidden ones. */
    fun getCategories(profileId: String, type: CategoryType, localOnly: Boolean): Flow<List<Category>> =
        flow { SortedCategoryListFlow(localOnly, sortRepository, profileId, type).invoke(this) }
            .catch { SortedCategoryListErrorHandler().invoke(this, it) }

    /** Stores [categories]' order as the account's order of their type. */
    suspend fun savePositions(profileId: String, categories: List<Category>) =
        UpdateCategorySortAction(sortRepository, profileId, categories)()

    /** Stores the lock, hidden and favourite state of [categories]. */
    suspend fun updateCategories(profileId: String, categories: List<Category>) = categoryDao.updateState(profileId, categories)

    /** Stores a category made on the device and appends it to the stored order of its type. */
    suspend fun addCategory(category: Category) {
        categoryDao.saveCategories(category.profileId.toString(), listOf(category))
        InsertCategorySortAction(sortRepository, category.profileId.toString(), category.type)()
    }

    suspend fun setAllHidden(profileId: String, type: CategoryType, hidden: Boolean) = categoryDao.setAllHidden(profileId, type, hidden)

    companion object {
        /** The app's own categories, listed before the portal's: the favourite ("-7") and recent ("-8") series. */
        val APP_CATEGORIES = mapOf(
            CategoryType.SERIES to listOf(Category("-7", "Favourites", type = CategoryType.SERIES), Category("-8", "Recent", type = CategoryType.SERIES))
        )
    }
}
