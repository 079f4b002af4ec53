// Stand-in for kotlinx.coroutines' Flow (R8 copy): collect, named J.
package q8

interface d_2 {
    suspend fun J(collector: e_2)
}
