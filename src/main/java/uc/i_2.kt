package uc

/** retrofit2.HttpException under the name the login and chat flows import. */
typealias i_2 = retrofit2.HttpException
