package unnamed

typealias LiveValue<T> = androidx.lifecycle.MutableLiveData<T>
