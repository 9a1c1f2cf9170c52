package datasource

/** Where a DataRepository reads its data. */
interface DataSource
