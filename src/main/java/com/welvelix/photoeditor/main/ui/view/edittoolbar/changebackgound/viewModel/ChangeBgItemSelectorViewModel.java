/*
 * Shares the latest change-background selection as a LiveData event. select wraps the page type,
 * item index and entrance index in a ChangeBgSelectionEvent with final fields and posts it.
 * Observers read the event from selection on the main thread.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import records.RecordTag;

public final class ChangeBgItemSelectorViewModel extends ViewModel {
    public final MutableLiveData<ChangeBgSelectionEvent> selection = new MutableLiveData<>();

    public final void select(ChangeBgPageType changeBgPageType, int index, int entranceIndex) {
        // postValue may be called from any thread; if several posts happen before the main thread
        // runs, observers receive only the last one.
        selection.postValue(new ChangeBgSelectionEvent(changeBgPageType, index, entranceIndex));
    }

    public static final class ChangeBgSelectionEvent extends RecordTag {
        public final ChangeBgPageType pageType;
        public final int firstValue;
        public final int secondValue;

        public ChangeBgSelectionEvent(ChangeBgPageType pageType, int index, int entranceIndex) {
            this.pageType = pageType;
            this.firstValue = index;
            this.secondValue = entranceIndex;
        }

        public final Object[] toValues() {
            return new Object[]{pageType, firstValue, secondValue};
        }

        /**
         * Events compare by value: the same page type and both ints equal, compared through the
         * toValues array.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == null || ChangeBgSelectionEvent.class != o.getClass()) {
                return false;
            }
            return Arrays.equals(toValues(), ((ChangeBgSelectionEvent) o).toValues());
        }

        @Override
        public final int hashCode() {
            // Mixes the class hash with the value-array hash, so equal events always hash alike.
            return ChangeBgSelectionEvent.class.hashCode() + Arrays.hashCode(toValues()) * 31;
        }

        @Override
        public final String toString() {
            Object[] values = toValues();
            // Fixed labels for the three values in order, so an event prints as
            // ChangeBgSelectionEvent[a=SOLID, b=3, c=0].
            String fieldNames = "a;b;c";
            String[] names = fieldNames.length() == 0 ? new String[0] : fieldNames.split(";");
            StringBuilder builder = new StringBuilder();
            builder.append(ChangeBgSelectionEvent.class.getSimpleName());
            builder.append("[");
            for (int i = 0; i < names.length; i++) {
                builder.append(names[i]);
                builder.append("=");
                builder.append(values[i]);
                if (i != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }

    public enum ChangeBgPageType {
        SOLID, GRADIENT, ONLINE, COLOR_PICK_START, COLOR_PICK_FINISH, COLOR_PALETTE
    }

}
