// Stand-in for kotlinx.coroutines' FlowCollector (R8 copy): kotlinx's own FlowCollector of any value.
package q8

interface e_2 : kotlinx.coroutines.flow.FlowCollector<Any?>
