package app.push

interface PushUserApi {

    suspend fun loadUser(): Any

    suspend fun loadToken(): String
}
