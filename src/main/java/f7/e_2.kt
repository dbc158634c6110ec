package f7

typealias e_2<T> = io.reactivex.Observable<T>
