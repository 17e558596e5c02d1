/*
 * Deletes every stored category for one name through the category DAO.
 */
package com.jalvavia.tvmanager.repository

import kotlinx.coroutines.flow.FlowCollector

class DeleteCategoriesForRefreshCollector(
    private val repository: CategorySortRepository,
    private val name: String
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        repository.categoryDao.deleteCategories(name)
        // A single Unit tells downstream code that the delete has finished.
        collector.emit(Unit)
    }

}
