package com.zalvevel.remotecontrol.tv.utils

/**
 * This is a case-insensitive containment test, not equality. "Phòng Khách" matches
 * "phong".
 */
fun String.equalsIgnoreDiacritics(other: String): Boolean {
    return removeVietnameseDiacritics(this).contains(
        removeVietnameseDiacritics(other),
        ignoreCase = true
    )
}

/**
 * Precomposed letters are replaced first. The combining marks are then removed for text in
 * decomposed form. Finally, runs of spaces collapse to one.
 */
fun removeVietnameseDiacritics(str: String): String =
    str.toString()
        .run { Regex("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ").replace(this, "a") } // Các chữ in thường
        .run { Regex("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ").replace(this, "e") } // Các chữ in thường
        .run { Regex("ì|í|ị|ỉ|ĩ").replace(this, "i") } // Các chữ in thường
        .run { Regex("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ").replace(this, "o") } // Các chữ in thường
        .run { Regex("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ").replace(this, "u") } // Các chữ in thường
        .run { Regex("ỳ|ý|ỵ|ỷ|ỹ").replace(this, "y") } // Các chữ in thường
        .run { Regex("đ").replace(this, "d") } // Các chữ in thường
        .run { Regex("À|Á|Ạ|Ả|Ã|Â|Ầ|Ấ|Ậ|Ẩ|Ẫ|Ă|Ằ|Ắ|Ặ|Ẳ|Ẵ").replace(this, "A") } // Các chữ viết hoa
        .run { Regex("È|É|Ẹ|Ẻ|Ẽ|Ê|Ề|Ế|Ệ|Ể|Ễ").replace(this, "E") } // Các chữ viết hoa
        .run { Regex("Ì|Í|Ị|Ỉ|Ĩ").replace(this, "I") } // Các chữ viết hoa
        .run { Regex("Ò|Ó|Ọ|Ỏ|Õ|Ô|Ồ|Ố|Ộ|Ổ|Ỗ|Ơ|Ờ|Ớ|Ợ|Ở|Ỡ").replace(this, "O") } // Các chữ viết hoa
        .run { Regex("Ù|Ú|Ụ|Ủ|Ũ|Ư|Ừ|Ứ|Ự|Ử|Ữ").replace(this, "U") } // Các chữ viết hoa
        .run { Regex("Ỳ|Ý|Ỵ|Ỷ|Ỹ").replace(this, "Y") } // Các chữ viết hoa
        .run { Regex("Đ").replace(this, "D") } // Các chữ viết hoa
        .run { Regex("\u0300|\u0301|\u0303|\u0309|\u0323").replace(this, "") } // Các dấu mũ, dấu chữ
        .run { Regex("\u0302|\u0306|\u031B").replace(this, "") } // Các dấu mũ, dấu chữ
        .run { Regex(" +").replace(this, " ") } // Gộp các khoảng trắng liên tiếp
        .trim()
