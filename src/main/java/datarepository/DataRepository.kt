package datarepository

import datasource.DataSource

/** The app's data, read from its source. */
class DataRepository(private val dataSource: DataSource)
