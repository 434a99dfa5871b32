/*
 * Returns the groups from the database helper's allGroups; throws if dbHelper is null.
 */
package com.pelreria.pdfscanner.activity

private suspend fun AllScanGroupActivity.fetchAllGroupsOnResume(): List<Group> = dbHelper!!.allGroups
