package com.jalvavia.tvmanager.viewmodel.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.TvRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The stored categories of a profile (TV, movies, series) in their stored order, with their lock,
 * hidden state and order. The account of a category is its profileId.
 */
class CategoryVM(private val categoryRepository: CategoryRepository, val tvRepository: TvRepository) : ViewModel() {

    /** The categories of [type]; [isForHideOrShow] includes the hidden ones (for the hide lists). */
    fun getCategories(profileId: String, type: CategoryType, isForHideOrShow: Boolean): Flow<List<Category>> =
        categoryRepository.getCategories(profileId, type, isForHideOrShow)

    /** Stores the category with its lock flipped; the caller updates its own copy. */
    fun toggleLock(category: Category) = save(listOf(category.copy(isLocked = category.isLocked != true)))

    /** Stores [categories] in this order; collecting the flow runs the save. */
    fun savePositions(profileId: String, categories: List<Category>): Flow<Unit> =
        flow { emit(categoryRepository.savePositions(profileId, categories)) }

    /** The ids of the categories left shown. */
    fun selectedCategoryIds(categories: List<Category>): List<String> =
        categories.filter { it.isHidden != true }.mapNotNull { it.id }

    /** Stores a category made on the device, after the stored ones. */
    suspend fun addCategory(category: Category) = categoryRepository.addCategory(category)

    fun saveCategories(categories: List<Category>) = save(categories)

    fun saveHiddenCategories(categories: List<Category>) = save(categories)

    fun updateCategory(profileId: String, categories: List<Category>, type: CategoryType) {
        viewModelScope.launch { categoryRepository.updateCategories(profileId, categories.filter { it.type == type }) }
    }

    fun updateAllCategories(profileId: String, type: CategoryType, isHide: Boolean) {
        viewModelScope.launch { categoryRepository.setAllHidden(profileId, type, isHide) }
    }

    private fun save(categories: List<Category>) {
        viewModelScope.launch {
            categories.groupBy { it.profileId.toString() }.forEach { (profileId, list) ->
                categoryRepository.updateCategories(profileId, list)
            }
        }
    }
}
