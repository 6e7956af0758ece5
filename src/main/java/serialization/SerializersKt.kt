/*
 * Builds serializers: ListSerializer pairs e2_2.a with the element serializer in an x0_2, and
 * makeNullable wraps a serializer in i1_2 unless descriptor.b() is true.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.e2_2
import kotlinx.serialization.internal.i1_2
import kotlinx.serialization.internal.x0_2

fun ListSerializer(element:KSerializer<Any?>):x0_2<*, *> = x0_2(e2_2.a, element)

fun <T:Any> KSerializer<T>.makeNullable():KSerializer<T> = if(this.descriptor.b()) this else i1_2(this)
