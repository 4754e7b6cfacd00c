// Stand-in for SequenceLayout (com.transferwise.sequencelayout, not served): the adapter that gives the layout its
// steps. Only the members the app uses.
package com.transferwise.sequencelayout;

public abstract class SequenceAdapter<T> {

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract void bindView(SequenceStep sequenceStep, T item);
}
