/*
 * Replaces a name's stored sort with the order of the given categories. It deletes the old sort
 * for the first category's type, then saves the distinct names in list order.
 */
package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.data.sort.CategorySort
import com.jalvavia.tvmanager.data.Category

class UpdateCategorySortAction(
    private val repository: CategorySortRepository,
    private val name: String,
    private val categories: List<Category>,
) {
    suspend operator fun invoke() {
        // The list must not be empty, because every category is filed under the first one's type.
        val type = categories[0].type
        repository.sortDao.deleteSort(name, type)

        val set = mutableSetOf<String>()

        categories.forEach { set.add(it.name!!) }

        repository.sortDao.saveSort(
            CategorySort(
                null,
                name,
                categories[0].type,
                set.toList()
            )
        )
    }
}
