/*
 * Keeps one name and type's stored category order in step with its local categories. It gathers
 * the local category names into a set. If no sort is stored, it saves those names as a new sort.
 * Otherwise it appends only the names the stored sort lacks, after its existing order, and saves
 * the result.
 */
package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.sort.CategorySort

class InsertCategorySortAction(
    private val repository: CategorySortRepository,
    private val name: String,
    private val type: CategoryType
) {
    suspend operator fun invoke() {

        val categories = repository.categoryDao.getLocalCategories(name, type)
        val hasSort = repository.sortDao.hasSort(name, type)

        val set = mutableSetOf<String>()

        // The set drops duplicate names, and a null name becomes the text "null".
        categories.forEach { set.add(it.name.toString()) }

        if (!hasSort) {
            repository.sortDao.saveSort(
                CategorySort(
                    null,
                    name,
                    type,
                    set.toList()
                )
            )
        } else {
            val sort = repository.sortDao.getSort(name, type)

            val newNames = mutableListOf<String>()

            set.forEach {
                if (!sort?.categoryNames?.contains(it)!!) {
                    newNames.add(it)
                }
            }

            // If every name is already in the sort, nothing is written.
            if (newNames.isNotEmpty()) {
                val categoryNames = sort?.categoryNames?.toMutableList()
                categoryNames?.addAll(newNames)

                repository.sortDao.saveSort(
                    CategorySort(
                        null,
                        name,
                        type,
                        categoryNames
                    )
                )
            }

        }
    }
}
