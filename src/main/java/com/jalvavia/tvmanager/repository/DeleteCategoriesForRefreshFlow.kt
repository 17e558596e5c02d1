/*
 * Wraps the deletion of one name's stored sort in a cold flow that emits one Unit.
 */
package com.jalvavia.tvmanager.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteCategoriesForRefreshFlow(
    private val repository: CategorySortRepository,
    private val name: String
) {

    /**
     * The argument is ignored, and nothing is deleted until the returned flow is collected.
     */
    suspend operator fun invoke(value: Unit): Flow<Unit> = flow {
        repository.sortDao.deleteSortByName(name)
        emit(Unit)
    }
}
