/*
 * Reads and writes versioned-parcel fields on an Android Parcel, where each field is an int size,
 * an int id, then the value. Writing opens a field with n, which back-patches the previous field's
 * size through writeFieldSize. Reading finds a field with h by hopping from header to header
 * between mStart and mEnd. Child parcels from a share the same Parcel and are bounded by the
 * current field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public final class ParcelVersionedParcel extends VersionedParcel {
   /**
    * Exclusive end of the readable region; the one-argument constructor sets it to the parcel's
    * data size.
    */
   public final int mEnd;
   public int mxFieldId;
   public final String mPrefix;
   public final Parcel mParcel;
   /**
    * Position of the next field header to read, starting at mStart.
    */
   public int mxNextField;
   /**
    * Id of the field being written, -1 until n opens one, so the first call has nothing to patch.
    */
   public int mOutputFieldId;
   public final int mStart;
   /**
    * Maps each written field id to the position of its size placeholder.
    */
   public final SparseIntArray mxPositionLookup;

   public ParcelVersionedParcel(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
   }

   public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> firstMethodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
      super(firstMethodCache, secondMethodCache, classCache);
      this.mxPositionLookup = new SparseIntArray();
      this.mOutputFieldId = -1;
      this.mxFieldId = -1;
      this.mParcel = parcel;
      this.mStart = start;
      this.mEnd = end;
      this.mxNextField = this.mStart;
      this.mPrefix = prefix;
   }

   @Override
   public final ParcelVersionedParcel a() {
      Parcel parcel = this.mParcel;
      int end = this.mxNextField;
      int parentEnd = this.mEnd;
      // Before any header is read the child runs to this parcel's end; otherwise it ends where the
      // current field ends.
      if(end == this.mStart) {
         end = parentEnd;
      }

      return new ParcelVersionedParcel(parcel, parcel.dataPosition(), end, a_2.k(new StringBuilder(), this.mPrefix, "  "), super.a, super.b, super.c);
   }

   @Override
   public final boolean e() {
      return this.mParcel.readInt() != 0;
   }

   @Override
   public final byte[] f() {
      Parcel parcel = this.mParcel;
      int length = parcel.readInt();
      byte[] bytes;
      // A negative length, as written by p for null, reads back as null.
      if(length < 0) {
         bytes = null;
      } else {
         bytes = new byte[length];
         parcel.readByteArray(bytes);
      }

      return bytes;
   }

   @Override
   public final CharSequence g() {
      return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
   }

   // Walks the field headers (size, id) until the requested field id is reached.
   @Override
   public final boolean h(int fieldId) {
      boolean found = true;

      while(true) {
         if(this.mxNextField < this.mEnd) {
            if(this.mxFieldId == fieldId) {
               break;
            }

            if(String.valueOf(this.mxFieldId).compareTo(String.valueOf(fieldId)) > 0) {
               found = false;
               break;
            }

            // Jumping to mxNextField skips the rest of the current field; after the two reads, the
            // position sits at the new field's value.
            this.mParcel.setDataPosition(this.mxNextField);
            int fieldSize = this.mParcel.readInt();
            this.mxFieldId = this.mParcel.readInt();
            this.mxNextField += fieldSize;
         } else {
            if(this.mxFieldId != fieldId) {
               found = false;
            }
            break;
         }
      }

      return found;
   }

   @Override
   public final int i() {
      return this.mParcel.readInt();
   }

   @Override
   public final <T extends Parcelable> T k() {
      return this.mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
   }

   @Override
   public final String l() {
      return this.mParcel.readString();
   }

   @Override
   public final void n(int fieldId) {
      this.writeFieldSize();
      this.mOutputFieldId = fieldId;
      this.mxPositionLookup.put(fieldId, this.mParcel.dataPosition());
      // Writes a zero size placeholder, later replaced by writeFieldSize, and then the id.
      r(0);
      r(fieldId);
   }

   @Override
   public final void o(boolean value) {
      this.mParcel.writeInt(value ? 1 : 0);
   }

   @Override
   public final void p(byte[] bytes) {
      Parcel parcel = this.mParcel;
      if(bytes != null) {
         parcel.writeInt(bytes.length);
         parcel.writeByteArray(bytes);
      } else {
         parcel.writeInt(-1);
      }

   }

   @Override
   public final void q(CharSequence sequence) {
      TextUtils.writeToParcel(sequence, this.mParcel, 0);
   }

   @Override
   public final void r(int value) {
      this.mParcel.writeInt(value);
   }

   @Override
   public final void t(Parcelable parcelable) {
      this.mParcel.writeParcelable(parcelable, 0);
   }

   @Override
   public final void u(String value) {
      this.mParcel.writeString(value);
   }

   public final void writeFieldSize() {
      if(this.mOutputFieldId >= 0) {
         int fieldStart = this.mxPositionLookup.get(this.mOutputFieldId);
         int position = this.mParcel.dataPosition();
         this.mParcel.setDataPosition(fieldStart);
         // The size is counted from the placeholder, so it includes the 8 header bytes; a field
         // started at 100 whose value ends at 120 stores 20.
         this.mParcel.writeInt(position - fieldStart);
         this.mParcel.setDataPosition(position);
      }

   }
}
